package unnamed;

/**
 * Holds the tile archive, opened by the start-up load.
 */
public class Tiles2 {
	/**
	 * Null until the start-up load opens it.
	 */
	static Archive tileFile;
}
