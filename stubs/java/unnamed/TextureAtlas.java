package unnamed;

/**
 * Stand-in for a texture array (depth layers of width x height) of the fixed-function GL toolkit
 * (GlContext), which is not rebuilt: it draws nothing.
 */
public class TextureAtlas {
	TextureAtlas(GlContext context, Tier tier, PixelFormat format, int width, int height, int depth) {
	}

	TextureAtlas(GlContext context, Tier tier, PixelFormat format, int width, int height, int depth, byte[] data, Tier dataTier) {
	}

	/** Finishes the texture once it is filled. */
	void commit() {
	}

	void release() {
	}
}
