package unnamed;

import java.util.IdentityHashMap;

/**
 * The ground of one level: the height at each tile corner (heights[x][y], tiles 1 << tileScale
 * fine units wide), and the shadows of the locations attached to it, by their fine position.
 * Its size in tiles is stored encoded: read sizeX * -1768713843, sizeY * 557874351.
 */
public class HeightMap {
	final int sizeX;
	final int sizeY;
	final int tileScale;
	final int[][] heights;
	final IdentityHashMap<SpriteData, int[]> shadows = new IdentityHashMap<SpriteData, int[]>();

	HeightMap(int sizeX, int sizeY, int tileScale, int[][] heights) {
		this.sizeX = sizeX * -1865475771;
		this.sizeY = sizeY * 1006393935;
		this.tileScale = tileScale;
		this.heights = heights;
	}

	/** The height at fine x, y, between the four corners of its tile; edges clamp to the map. */
	int getHeight(int x, int y, int guard) {
		int unit = 1 << this.tileScale;
		// The highest fine coordinate. With 5 corners and tileScale 7, it is (5 - 1) << 7 = 512.
		int maxX = this.heights.length - 1 << this.tileScale;
		int maxY = this.heights[0].length - 1 << this.tileScale;
		x = x < 0 ? 0 : x > maxX ? maxX : x;
		y = y < 0 ? 0 : y > maxY ? maxY : y;
		// Clamped to the last tile, so a point on the far edge still has a corner at tileX + 1.
		int tileX = Math.min(x >> this.tileScale, this.heights.length - 2);
		int tileY = Math.min(y >> this.tileScale, this.heights[0].length - 2);
		int fracX = x - (tileX << this.tileScale);
		int fracY = y - (tileY << this.tileScale);
		// Blends along x on both rows of corners, then along y. With a 128-wide tile, fracX 32
		// takes 3/4 of the left corner; at the far edge fracX is a full unit.
		int low = this.heights[tileX][tileY] * (unit - fracX) + this.heights[tileX + 1][tileY] * fracX >> this.tileScale;
		int high = this.heights[tileX][tileY + 1] * (unit - fracX) + this.heights[tileX + 1][tileY + 1] * fracX >> this.tileScale;
		return low * (unit - fracY) + high * fracY >> this.tileScale;
	}
}
