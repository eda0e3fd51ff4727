package unnamed;

/**
 * The zone table handed to the pixel-fill cache once loading is done.
 */
public class Zones {
	/**
	 * Null until loading hands it to the pixel-fill cache.
	 */
	static int[] zoneArray;
}
