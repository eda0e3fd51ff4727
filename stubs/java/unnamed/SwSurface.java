package unnamed;

/**
 * Stand-in for the software toolkit's off-screen surface (not rebuilt): a size, no pixels kept.
 */
public class SwSurface implements Surface {
	final int width;
	final int height;

	SwSurface(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}
}
