package unnamed;

/**
 * Stand-in for a 2-D texture of the fixed-function GL toolkit (GlContext), which is not rebuilt: it
 * keeps its name, format and texels (a copy of what was uploaded) and draws nothing.
 */
public class TextureHandle {
	final GlContext context;
	final int target;
	final int name;
	final Tier tier;
	final PixelFormat format;
	final int width;
	final int height;
	final byte[] texels;
	boolean filtered;
	boolean mipmapped;
	boolean clamped;

	TextureHandle(GlContext context, int target, Tier tier, PixelFormat format, int width, int height, boolean mipmap, byte[] data, Tier dataTier, boolean flip) {
		this.context = context;
		this.target = target;
		this.name = GlContext.newTextureName();
		this.tier = tier;
		this.format = format;
		this.width = width;
		this.height = height;
		this.mipmapped = mipmap;
		this.texels = new byte[width * height * (tier.rows * 130803693)];
		if (data != null) {
			System.arraycopy(data, 0, this.texels, 0, Math.min(data.length, this.texels.length));
		}
	}

	void setFiltering(boolean filtered, boolean mipmapped) {
		this.filtered = filtered;
		this.mipmapped = mipmapped;
	}

	void setClamped(boolean clamped) {
		this.clamped = clamped;
	}

	/** Replaces the texels of the region with data's, rows of width texels. */
	void updateRegion(int x, int y, int width, int height, byte[] data, Tier dataTier, int dataOffset, int dataStride, boolean flip) {
		int rows = this.tier.rows * 130803693;
		for (int row = 0; row < height; ++row) {
			System.arraycopy(data, dataOffset + row * width * rows, this.texels, ((y + row) * this.width + x) * rows, width * rows);
		}
	}
}
