package unnamed;

/**
 * A decoded image: its pixels (0 clear, any other value a colour) in a width by height box placed
 * at offsetX, offsetY in a fullWidth by fullHeight frame, with the edits map icons take. Locations
 * lay theirs on the ground as shadows.
 */
public class SpriteData {
	int fullWidth;
	int fullHeight;
	int offsetX;
	int offsetY;
	int width;
	int height;
	int[] pixels;

	SpriteData(int fullWidth, int fullHeight, int offsetX, int offsetY, int width, int height, int[] pixels) {
		this.fullWidth = fullWidth;
		this.fullHeight = fullHeight;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	int getFullWidth() {
		return this.fullWidth;
	}

	int getFullHeight() {
		return this.fullHeight;
	}

	int getOffsetX() {
		return this.offsetX;
	}

	int getOffsetY() {
		return this.offsetY;
	}

	int getWidth() {
		return this.width;
	}

	int getHeight() {
		return this.height;
	}

	int getPixel(int x, int y) {
		return this.pixels[y * this.width + x];
	}

	void flipVertical() {
		int[] flipped = new int[this.pixels.length];
		for (int y = 0; y < this.height; ++y) {
			System.arraycopy(this.pixels, y * this.width, flipped, (this.height - 1 - y) * this.width, this.width);
		}
		this.pixels = flipped;
		this.offsetY = this.fullHeight - this.height - this.offsetY;
	}

	void flipHorizontal() {
		for (int y = 0; y < this.height; ++y) {
			for (int left = y * this.width, right = left + this.width - 1; left < right; ++left, --right) {
				int pixel = this.pixels[left];
				this.pixels[left] = this.pixels[right];
				this.pixels[right] = pixel;
			}
		}
		this.offsetX = this.fullWidth - this.width - this.offsetX;
	}

	/** Widens the box by a clear border of size pixels on each side, keeping the image where it was. */
	void pad(int size) {
		int width = this.width + size + size;
		int height = this.height + size + size;
		int[] padded = new int[width * height];
		for (int y = 0; y < this.height; ++y) {
			System.arraycopy(this.pixels, y * this.width, padded, (y + size) * width + size, this.width);
		}
		this.pixels = padded;
		this.width = width;
		this.height = height;
		this.offsetX -= size;
		this.offsetY -= size;
	}

	/** Colours each clear pixel that touches a coloured one at a side. */
	void outline(int colour) {
		int[] outlined = this.pixels.clone();
		for (int y = 0; y < this.height; ++y) {
			for (int x = 0; x < this.width; ++x) {
				int index = y * this.width + x;
				if (this.pixels[index] == 0 && (x > 0 && this.pixels[index - 1] != 0 || x < this.width - 1 && this.pixels[index + 1] != 0
						|| y > 0 && this.pixels[index - this.width] != 0 || y < this.height - 1 && this.pixels[index + this.width] != 0)) {
					outlined[index] = colour;
				}
			}
		}
		this.pixels = outlined;
	}

	/** Colours each clear pixel whose up-left neighbour is coloured: a shadow cast down and right. */
	void shadow(int colour) {
		for (int y = this.height - 1; y > 0; --y) {
			for (int x = this.width - 1; x > 0; --x) {
				int index = y * this.width + x;
				if (this.pixels[index] == 0 && this.pixels[index - this.width - 1] != 0) {
					this.pixels[index] = colour;
				}
			}
		}
	}
}
