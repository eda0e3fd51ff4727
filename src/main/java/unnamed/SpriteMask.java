package unnamed;

/**
 * A clip mask made from a sprite's opaque pixels: per row, the first opaque column (starts) and
 * the run length (lengths), over the sprite's full width and height, with the toolkit's handle.
 * The sprite id is kept encoded (read it as spriteId * 816654011).
 */
public class SpriteMask {
	final int width;
	final int height;
	final int[] lengths;
	final int[] starts;
	final MaskHandle handle;
	int spriteId;

	/**
	 * The arrays are kept as passed, not copied.
	 */
	SpriteMask(int width, int height, int[] lengths, int[] starts, MaskHandle handle, int spriteId) {
		this.width = width;
		this.height = height;
		this.lengths = lengths;
		this.starts = starts;
		this.handle = handle;
		// Stored encoded, so a direct read of spriteId does not give the id.
		this.spriteId = spriteId * 950414963;
	}
}
