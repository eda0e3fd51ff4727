package unnamed;

/**
 * Stand-in for the texture capabilities of the fixed-function GL toolkit (GlContext), which is not
 * rebuilt: it has them all, and its render-to-texture pass copies the source layers into the
 * target without drawing.
 */
public class TextureCapabilities {
	boolean isSupported() {
		return true;
	}

	boolean apply(TextureAtlas target, TextureAtlas source, float scale) {
		System.arraycopy(source.texels, 0, target.texels, 0, Math.min(source.texels.length, target.texels.length));
		return true;
	}
}
