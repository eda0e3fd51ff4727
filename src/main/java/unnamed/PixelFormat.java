package unnamed;

/**
 * The component type of a texel layout (Tier): how many bytes one component takes.
 */
public class PixelFormat {
	/** GL_UNSIGNED_BYTE: one byte a component. */
	static final PixelFormat UNSIGNED_BYTE = new PixelFormat(1);

	/** Stored encoded: read bytesPerPixel * -1179096105. */
	int bytesPerPixel;

	PixelFormat(int bytesPerPixel) {
		// Stored encoded. Reading bytesPerPixel without the read multiplier gives a wrong size.
		this.bytesPerPixel = bytesPerPixel * 1719711719;
	}
}
