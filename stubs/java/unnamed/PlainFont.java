package unnamed;

/**
 * Stand-in for the font of a toolkit that is not rebuilt (GL, pure Java): it lays text out with
 * its metrics (TextRenderer.drawText) and draws no glyphs.
 */
public class PlainFont extends TextRenderer {
	PlainFont(ByteSource2 renderer, FontMetrics metrics) {
		super(renderer, metrics);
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
