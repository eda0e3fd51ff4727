/*
 * Holds a two-dimensional short array and a scale factor, with static helpers that recycle one
 * cached node and list eight categories.
 */
package unnamed;

public class ShortGrid extends Node {
	final short[][] grid;
	double scale;

	ShortGrid(short[][] grid, double scale) {
		try {
			this.grid = grid;
			this.scale = scale;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acm.<init>(" + ')');
		}
	}

	// Packs the row count into the high 32 bits and the column count into the low 32 bits
	long packedSize(byte check) {
		try {
			// Column count comes from the first row only, so the grid needs at least one row; 3
			// rows of 5 give (3 << 32) | 5 = 12884901893.
			return (long)this.grid.length << 32 | (long)this.grid[0].length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acm.t(" + ')');
		}
	}

	static void clearCache(byte check) {
		try {
			ObjectNode.getOrCreate(15, 0L).recycleToPool(-1064308479);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acm.ax(" + ')');
		}
	}

	public static Category[] getModes(int check) {
		try {
			// Builds a new array on every call, so a caller can change it without affecting
			// others.
			return new Category[]{Category.NONE, Category.SEVEN, Category.SIX, Category.TWO, Category.THREE, Category.FOUR, Category.ONE, Category.FIVE};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acm.t(" + ')');
		}
	}
}
