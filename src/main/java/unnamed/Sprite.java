package unnamed;

/**
 * An image a toolkit can draw: its size and the transparent margins around it (left, top, right,
 * bottom offsets). How it is drawn is the toolkit's.
 */
public abstract class Sprite {
	int width;
	int height;
	int offsetLeft;
	int offsetTop;
	int offsetRight;
	int offsetBottom;

	/**
	 * The four offsets start at 0 until setOffsets sets them.
	 */
	Sprite(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	/** The larger side: the square the sprite fits in. */
	public int getSize() {
		// Example: a 30 x 50 sprite gives 50.
		return Math.max(this.width, this.height);
	}

	void setOffsets(int left, int top, int right, int bottom) {
		this.offsetLeft = left;
		this.offsetTop = top;
		this.offsetRight = right;
		this.offsetBottom = bottom;
	}

	/** Draws the sprite with its top left at x, y. */
	abstract void draw(int x, int y);

	/** Draws the sprite centred on x, y, scaled by scale/4096 and turned by angle (65536 a turn). */
	abstract void drawRotated(float x, float y, int scale, int angle);

	/** Repeats the sprite across the w x h area at x, y (a message box edge). */
	void fillBar(int x, int y, int w, int h) {
		// Steps by the sprite's size, at least 1, so a 0-sized sprite cannot loop forever. The
		// last copy can run past w or h because nothing is clipped here.
		for (int dy = 0; dy < h; dy += Math.max(1, this.height)) {
			for (int dx = 0; dx < w; dx += Math.max(1, this.width)) {
				this.draw(x + dx, y + dy);
			}
		}
	}

	/**
	 * Covers the w x h area at x, y with the sprite (a message box background): tiled when tiled is 1,
	 * else drawn once at x, y. The last two values are the toolkit's colour and blend settings.
	 */
	void fillRect(int x, int y, int w, int h, int tiled, int colour, int blend) {
		// colour and blend are not used here. Any value of tiled other than 1 draws the sprite
		// once.
		if (tiled == 1) {
			this.fillBar(x, y, w, h);
		} else {
			this.draw(x, y);
		}
	}
}
