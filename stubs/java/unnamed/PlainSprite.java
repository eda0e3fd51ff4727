package unnamed;

/**
 * Stand-in for the sprite of a toolkit that is not rebuilt (GL, pure Java, software): a size; it
 * draws nothing.
 */
public class PlainSprite extends Sprite {
	PlainSprite(int width, int height) {
		super(width, height);
	}

	@Override
	void draw(int x, int y) {
	}

	@Override
	void drawRotated(float x, float y, int scale, int angle) {
	}
}
