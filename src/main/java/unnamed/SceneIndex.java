package unnamed;

/** The scene entries by id from base (read as base * -955965781) on, once loaded. */
public class SceneIndex {
	static boolean loaded;
	static int base;
	/**
	 * Entry i holds the id base + i, with base decoded.
	 */
	static SceneEntry[] entries;
}
