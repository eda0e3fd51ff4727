package unnamed;

/**
 * Stand-in for the texture capabilities of the fixed-function GL toolkit (GlContext), which is not
 * rebuilt: it has them all, and its render-to-texture pass succeeds without drawing.
 */
public class TextureCapabilities {
	boolean isSupported() {
		return true;
	}

	boolean apply(TextureAtlas target, TextureAtlas source, float scale) {
		return true;
	}
}
