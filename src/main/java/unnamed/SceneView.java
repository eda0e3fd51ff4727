package unnamed;

/**
 * Which tiles of a scene are in view, by culling mode: the renderer marks them each frame; until
 * it has, every tile counts as in view.
 */
public class SceneView {

	final boolean[][] hidden;

	SceneView(int sizeX, int sizeY) {
		// All false at first, so every tile counts as in view.
		this.hidden = new boolean[sizeX][sizeY];
	}

	/** Whether any tile of the rectangle (inclusive) is in view; mode 0 entities are never culled. */
	boolean intersects(int mode, int minX, int maxX, int minY, int maxY, int depth) {
		if (mode == 0) {
			return true;
		}
		// Clamped to the grid: only the part inside is checked, and a rectangle wholly outside
		// gives false.
		for (int x = Math.max(0, minX); x <= maxX && x < this.hidden.length; ++x) {
			for (int y = Math.max(0, minY); y <= maxY && y < this.hidden[x].length; ++y) {
				if (!this.hidden[x][y]) {
					return true;
				}
			}
		}
		return false;
	}
}
