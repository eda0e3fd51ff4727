package unnamed;

/**
 * Holds the map archive, opened by the start-up load.
 */
public class ResourceSet {
	/**
	 * Null until the start-up load opens the map archive.
	 */
	static Archive mapFile;
}
