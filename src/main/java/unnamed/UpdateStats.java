package unnamed;

/** A session counter that the logout reset sets back to 0. */
public class UpdateStats {

	/**
	 * Starts at 0 like any static int and goes back to 0 at logout.
	 */
	static int updates;
}
