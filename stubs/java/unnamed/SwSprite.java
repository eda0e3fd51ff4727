package unnamed;

/**
 * Stand-in for the software toolkit's sprite (not rebuilt): made from pixels, blank, or of a
 * captured area's size; it draws nothing.
 */
public class SwSprite extends PlainSprite {
	SwSprite(SwRenderer renderer, int[] pixels, int offset, int scanWidth, int width, int height, boolean alpha) {
		super(width, height);
	}

	SwSprite(SwRenderer renderer, int width, int height, boolean alpha) {
		super(width, height);
	}

	SwSprite(SwRenderer renderer, int x, int y, int width, int height, boolean alpha) {
		super(width, height);
	}
}
