package unnamed;

/**
 * The walk resolving the scene entries: whether it runs, the id it is at (read as
 * cursor * 1441613679) and the lookup it waits on.
 */
public class SceneCursor {
	static boolean active;
	static int cursor;
	/**
	 * Null until the walk waits on a lookup.
	 */
	static ImageLookup pending;
}
