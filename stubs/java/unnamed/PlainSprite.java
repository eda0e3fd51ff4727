package unnamed;

/**
 * Stand-in for the sprite of a toolkit that is not rebuilt (GL, pure Java): it keeps a copy of its
 * pixels and draws nothing.
 */
public class PlainSprite extends Sprite {
	final int[] pixels;

	PlainSprite(int[] pixels, int width, int height) {
		super(width, height);
		this.pixels = pixels.clone();
	}

	@Override
	void draw(int x, int y) {
	}

	@Override
	void drawRotated(float x, float y, int scale, int angle) {
	}
}
