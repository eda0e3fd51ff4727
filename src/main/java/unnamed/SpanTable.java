package unnamed;

/**
 * The rows of the software raster that outlines are painted into (StateLoader.paintSpan): one
 * int[] of pixels per row.
 */
public class SpanTable {
	/**
	 * Null until assigned.
	 */
	static int[][] rows;
}
