package unnamed;

/**
 * A mask text is drawn through: a width by height alpha map.
 */
public class GlyphMask {
	int width;
	int height;
	/**
	 * One alpha byte per pixel of the width by height mask.
	 */
	byte[] alpha;
}
