package unnamed;

/** What the mouse is over, or null; a session reset drops it. */
public class HoverState {

	/**
	 * Null means the mouse is over nothing. It may hold any type of object.
	 */
	static Object target;
}
