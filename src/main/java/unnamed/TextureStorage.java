package unnamed;

/**
 * A GL texture's storage as a framebuffer attachment sees it: its target, name and size.
 */
public class TextureStorage {
	final int target;
	final int name;
	final int width;
	final int height;

	/**
	 * The values are only stored; no GL call is made here.
	 */
	TextureStorage(int target, int name, int width, int height) {
		this.target = target;
		this.name = name;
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
