package unnamed;

/** The menu entry a secondary click chooses: the second entry, while the menu has more than two. */
public class MenuEntries {

	/**
	 * Null unless the menu has more than two entries.
	 */
	static CacheNode secondEntry;
}
