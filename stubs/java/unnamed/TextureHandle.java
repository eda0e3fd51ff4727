package unnamed;

/**
 * Stand-in for a 2-D texture of the fixed-function GL toolkit (GlContext), which is not rebuilt: it
 * keeps its GL target and name and draws nothing.
 */
public class TextureHandle {
	final int target;
	final int name;

	TextureHandle(GlContext context, int target, Tier tier, PixelFormat format, int width, int height, boolean mipmap, byte[] data, Tier dataTier, boolean flip) {
		this.target = target;
		this.name = GlContext.newTextureName();
	}

	void setFiltering(boolean filtered, boolean mipmapped) {
	}

	void setClamped(boolean clamped) {
	}

	/** Replaces the texels of the region with data's, rows of width texels. */
	void updateRegion(int x, int y, int width, int height, byte[] data, Tier dataTier, int dataOffset, int dataStride, boolean flip) {
	}
}
