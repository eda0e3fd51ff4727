package unnamed;

/** Set when the whole screen must be drawn again (the logout reset sets it). */
public class RedrawState {

	static boolean pending;
}
