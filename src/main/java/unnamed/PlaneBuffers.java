package unnamed;

/**
 * The output rows of one colour texture op during a render, as red, green and blue planes.
 * getPlanes gives the planes of a row and sets dirty when the row is new and must be computed.
 */
public class PlaneBuffers {
	int[][][] rows;
	int width;
	boolean dirty;

	PlaneBuffers(int width, int height) {
		// Rows start null and are allocated on first use.
		this.rows = new int[height][][];
		this.width = width;
	}

	int[][] getPlanes(int y, int guard) {
		int[][] planes = this.rows[y];
		// dirty describes only the latest call. It is true when this row was just allocated and
		// holds zeros, so it must be computed. Read it before the next call.
		this.dirty = planes == null;
		if (planes == null) {
			// Three planes per row (red, green, blue), each width ints long.
			planes = this.rows[y] = new int[3][this.width];
		}
		return planes;
	}
}
