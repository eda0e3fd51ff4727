package unnamed;

/** The rows of the software rasteriser's pixel buffer. */
public class Rasterizer {
	/**
	 * Null until assigned.
	 */
	static int[][] rows;
}
