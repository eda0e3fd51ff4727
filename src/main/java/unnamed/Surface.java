package unnamed;

/**
 * A two-dimensional surface: a depth target of a framebuffer (RenderbufferTarget), a CPU-side
 * grid (FloatGrid), or a toolkit surface (SwSurface). A surface with no bindable state of its own
 * keeps the default bind/unbind/release (and Attachable's dispose), which do nothing, and reports
 * its height as its row count and its width as its depth, as FloatGrid does.
 */
public interface Surface extends Attachable {
	int getWidth();

	int getHeight();

	/**
	 * These defaults tie row count and scanlines to the height, and depth to the width. A surface
	 * laid out otherwise must override them.
	 */
	default int getRowCount() {
		return this.getHeight();
	}

	default int getScanlines() {
		return this.getHeight();
	}

	default int getDepth() {
		return this.getWidth();
	}

	/**
	 * Bind, unbind and release do nothing unless a surface overrides them.
	 */
	default void bind() {
	}

	default void unbind() {
	}

	default void release() {
	}
}
