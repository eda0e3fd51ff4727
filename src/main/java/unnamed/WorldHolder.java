package unnamed;

/**
 * The world-map entry the mouse is over, if any.
 */
public class WorldHolder {
	/**
	 * Null when the mouse is over no entry.
	 */
	static CacheNode current;
}
