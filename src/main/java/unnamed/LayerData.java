package unnamed;

/**
 * A layer of the map: its id (stored encoded: read id * 290182019) and the area it covers, a box
 * of tiles on one level drawn at an offset on the world map.
 */
public class LayerData extends LinkedNode {
	int id;
	int level;
	int minX;
	int minY;
	int maxX;
	int maxY;
	int mapX;
	int mapY;

	/** The layer holding the current world map view, or null. */
	static LayerData current;

	/**
	 * Gives the world-map position of a tile: true and out = {level, x, y} when the tile is in the
	 * area, false otherwise.
	 */
	boolean resolve(int level, int x, int y, int[] out, int guard) {
		// Both bounds are inclusive, and tiles on other levels never match.
		if (level != this.level || x < this.minX || x > this.maxX || y < this.minY || y > this.maxY) {
			return false;
		}
		out[0] = level;
		// For example, with minX 3200 and mapX 0, x 3205 maps to 5.
		out[1] = x - this.minX + this.mapX;
		out[2] = y - this.minY + this.mapY;
		return true;
	}
}
