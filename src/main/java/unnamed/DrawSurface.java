package unnamed;

/**
 * The surface a toolkit draws a canvas's frames on, of the canvas's size.
 */
public abstract class DrawSurface {
	int width;
	int height;

	/**
	 * The size is set here and only changes if the fields are written.
	 */
	DrawSurface(int width, int height) {
		this.width = width;
		this.height = height;
	}

	int getWidth() {
		return this.width;
	}

	int getHeight() {
		return this.height;
	}
}
