package unnamed;

/**
 * A palette image (a glyph of a font): one palette index a pixel, its palette, its size and its
 * offset from the glyph origin.
 */
public class IndexedSprite {
	/**
	 * width * height indices into palette, one byte per pixel.
	 */
	byte[] pixels;
	int[] palette;
	int offsetX;
	int offsetY;
	int width;
	int height;
}
