package unnamed;

/**
 * Where LayerData.resolve writes a resolved position: level, x, y.
 */
public class CoordBuffer {
	/**
	 * Shared and overwritten by each resolve; copy the values before the next call.
	 */
	static final int[] values = new int[3];
}
