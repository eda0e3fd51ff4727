package unnamed;

/**
 * An image that a framebuffer attachment point can take: a renderbuffer or a texture level.
 */
public interface RenderBuffer {
	/**
	 * The image's own size; the surface height and the buffer sizes are read separately below.
	 */
	int getWidth();

	int getHeight();

	int getSurfaceHeight();

	int getBufferWidth();

	int getBufferHeight();

	/** Attaches this image to the given attachment point of the bound framebuffer. */
	void attach(int slot);

	void attachTo(int slot);

	void deleteName();

	void deleteRenderbuffer();

	void deleteStorage();

	void deleteBuffer();
}
