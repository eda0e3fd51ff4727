package unnamed;

/**
 * Holds the asset archive, opened by the start-up load.
 */
public class AssetTable {
	/**
	 * Shared by every reader; null until something assigns it.
	 */
	static Archive cache;
}
