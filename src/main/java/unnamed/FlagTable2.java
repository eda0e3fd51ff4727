package unnamed;

/** By interface (group) id: true once the group's components are loaded (see CacheFileLoader). */
public class FlagTable2 {
	/**
	 * Null until an array is assigned; index it by group id.
	 */
	static boolean[] loaded;
}
