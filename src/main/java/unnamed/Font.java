package unnamed;

/**
 * A font as components draw it: its metrics with its glyphs (one frame a character of the game's
 * encoding), drawn with or without a shadow through the toolkit's text renderer.
 */
public class Font extends FontMetrics {
	final IndexedSprite[] glyphs;
	final boolean shadowed;
	/** The toolkit the renderer was made by, and the renderer. */
	ByteSource2 toolkit;
	TextRenderer renderer;

	Font(byte[] metrics, IndexedSprite[] glyphs, boolean shadowed) {
		super(metrics);
		this.glyphs = glyphs;
		this.shadowed = shadowed;
	}

	/** The height of a line from the top of its tallest glyph to the bottom of its lowest. */
	int getHeight() {
		// Ascent plus descent, each read through the multiplier FontMetrics gives.
		return this.ascent * 1625925869 + this.descent * -1316611543;
	}

	int getLineHeight() {
		return this.lineHeight * 187126303;
	}

	int stringWidth(String text) {
		return this.lineWidth(text, null);
	}

	/** Draws one line of text centred on x, its baseline at y, with a black shadow when asked. */
	void drawCentered(ByteSource2 canvas, String text, int x, int y, int colour, boolean shadow) {
		// A renderer belongs to the toolkit that built it, so drawing on a different canvas
		// rebuilds it.
		if (this.toolkit != canvas) {
			this.toolkit = canvas;
			this.renderer = canvas.buildTextModel(this, this.glyphs, this.shadowed);
		}
		int width = this.stringWidth(text);
		// The left edge is x less half the width (rounded toward zero); the top is the baseline
		// less the ascent. A shadow colour of -1 means none.
		this.renderer.drawText(text, x - width / 2, y - this.ascent * 1625925869, width, this.getLineHeight(), colour, shadow ? 0 : -1, 1, 0, 0,
				null, null, null, 0, 1, 0);
	}
}
