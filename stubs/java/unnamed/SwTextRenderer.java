package unnamed;

/**
 * Stand-in for the software toolkit's font made from a glyph sheet (not rebuilt): it keeps the
 * glyph layout and draws nothing.
 */
public class SwTextRenderer extends TextRenderer {
	final ContextTarget target;
	final GlyphMetrics glyphs;
	final int offset;
	final int count;
	final int spacing;
	final int flags;

	SwTextRenderer(SwRenderer renderer, ContextTarget target, GlyphMetrics glyphs, int offset, int count, int spacing, int flags) {
		super(renderer, null);
		this.target = target;
		this.glyphs = glyphs;
		this.offset = offset;
		this.count = count;
		this.spacing = spacing;
		this.flags = flags;
	}

	@Override
	void g(char character, int x, int y, int colour, boolean shadow) {
	}

	@Override
	void UA(char character, int x, int y, int colour, boolean shadow) {
	}

	@Override
	void drawCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
	}

	@Override
	void paintCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
	}

	@Override
	void renderCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
	}

	@Override
	void printCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
	}
}
