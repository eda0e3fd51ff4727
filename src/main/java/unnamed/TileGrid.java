package unnamed;

/** A grid of tile values by row and column (cells, written a column span at a time by LocFlags.fillColumn). */
public class TileGrid {

	/**
	 * One grid shared by all users, 104 by 104, indexed [row][column], all 0 at first.
	 */
	static int[][] cells = new int[104][104];
}
