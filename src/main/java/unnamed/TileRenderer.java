package unnamed;

/** Filled circles on the software rasteriser, clipped to ClipRegion. */
public class TileRenderer {
	/**
	 * Blends colour (RGB) over the circle at alpha (0..256) into Rasterizer.rows, within the clip
	 * rectangle (right and bottom exclusive). The software path takes no flags.
	 */
	static void fillCircle(int x, int y, int radius, int colour, int alpha, int flags, int guard) {
		// The clip edges are stored encoded and are decoded once per call.
		int left = ClipRegion.left * -605937057;
		int right = -991699911 * ClipRegion.right;
		int top = -323354905 * ClipRegion.top;
		int bottom = 1607725 * ClipRegion.bottom;
		// Each channel is multiplied by alpha once here, so each pixel only needs old * keep +
		// this, then >> 8.
		int red = (colour >> 16 & 255) * alpha;
		int green = (colour >> 8 & 255) * alpha;
		int blue = (colour & 255) * alpha;
		// Alpha 256 gives keep 0, so the colour replaces the pixel; alpha 0 leaves it unchanged.
		int keep = 256 - alpha;
		for (int dy = -radius; dy <= radius; ++dy) {
			int row = y + dy;
			// Rows outside the clip are skipped, which also keeps row inside Rasterizer.rows.
			if (row < top || row >= bottom) {
				continue;
			}
			// Half-width of the circle on this row: radius 5 and dy 3 give 4.
			int half = (int) Math.sqrt((double) (radius * radius - dy * dy));
			int start = Math.max(x - half, left);
			// +1 because end is exclusive: half 4 at x 10 fills columns 6 to 14.
			int end = Math.min(x + half + 1, right);
			int[] pixels = Rasterizer.rows[row];
			for (int column = start; column < end; ++column) {
				int pixel = pixels[column];
				pixels[column] = ((pixel >> 16 & 255) * keep + red >> 8) << 16 | ((pixel >> 8 & 255) * keep + green >> 8) << 8 | (pixel & 255) * keep + blue >> 8;
			}
		}
	}
}
