package unnamed;

/**
 * The output rows of one single-channel texture op during a render. getRow gives the array of a
 * row and sets lookupEnabled when the row is new, that is when the op must still compute it; a row
 * asked for again (by a second consumer) comes back as computed.
 */
public class RowBuffers {
	int[][] rows;
	int width;
	boolean lookupEnabled;

	RowBuffers(int width, int height) {
		this.rows = new int[height][];
		this.width = width;
	}

	int[] getRow(int y, byte guard) {
		int[] row = this.rows[y];
		// Set again on every call, so read it right after getRow, before the next one.
		this.lookupEnabled = row == null;
		if (row == null) {
			// A row is made only on its first request.
			row = this.rows[y] = new int[this.width];
		}
		return row;
	}
}
