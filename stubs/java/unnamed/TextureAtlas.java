package unnamed;

/**
 * Stand-in for a texture array (depth layers of width x height) of the fixed-function GL toolkit
 * (GlContext), which is not rebuilt: it keeps its format and texels and draws nothing.
 */
public class TextureAtlas {
	final GlContext context;
	final int name;
	final Tier tier;
	final PixelFormat format;
	final int width;
	final int height;
	final int depth;
	byte[] texels;
	boolean committed;

	TextureAtlas(GlContext context, Tier tier, PixelFormat format, int width, int height, int depth) {
		this.context = context;
		this.name = GlContext.newTextureName();
		this.tier = tier;
		this.format = format;
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.texels = new byte[width * height * depth * (tier.rows * 130803693)];
	}

	TextureAtlas(GlContext context, Tier tier, PixelFormat format, int width, int height, int depth, byte[] data, Tier dataTier) {
		this(context, tier, format, width, height, depth);
		System.arraycopy(data, 0, this.texels, 0, Math.min(data.length, this.texels.length));
	}

	/** Finishes the texture once it is filled. */
	void commit() {
		this.committed = true;
	}

	void release() {
		this.texels = null;
	}
}
