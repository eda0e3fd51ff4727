package unnamed;

/**
 * Stand-in for the software toolkit's sprite (not rebuilt): it keeps its pixels (copied from the
 * array given, blank, or a blank of the captured area's size) and draws nothing.
 */
public class SwSprite extends Sprite {
	final SwRenderer renderer;
	final int[] pixels;
	final boolean alpha;

	SwSprite(SwRenderer renderer, int[] pixels, int offset, int scanWidth, int width, int height, boolean alpha) {
		super(width, height);
		this.renderer = renderer;
		this.alpha = alpha;
		this.pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			System.arraycopy(pixels, offset + y * scanWidth, this.pixels, y * width, width);
		}
	}

	SwSprite(SwRenderer renderer, int width, int height, boolean alpha) {
		super(width, height);
		this.renderer = renderer;
		this.alpha = alpha;
		this.pixels = new int[width * height];
	}

	SwSprite(SwRenderer renderer, int x, int y, int width, int height, boolean alpha) {
		this(renderer, width, height, alpha);
	}

	@Override
	void draw(int x, int y) {
	}

	@Override
	void drawRotated(float x, float y, int scale, int angle) {
	}
}
