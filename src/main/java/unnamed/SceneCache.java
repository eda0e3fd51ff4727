package unnamed;

/**
 * The pending scene entries (entries, with a count read as size * -1877492369) and the current
 * one.
 */
public class SceneCache {
	/**
	 * Starts empty rather than null, so it can be read before any entries are pending.
	 */
	static SceneEntry[] entries = new SceneEntry[0];
	static int size;
	static SceneEntry current;
}
