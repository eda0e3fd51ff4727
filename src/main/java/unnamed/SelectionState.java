package unnamed;

/** The object selected for a "use with" action, or null; a session reset drops it. */
public class SelectionState {

	/**
	 * A static field, so the whole client shares one selection.
	 */
	static Object selected;
}
