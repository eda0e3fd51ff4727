package unnamed;

/**
 * Stand-in for the software toolkit's font made from a glyph sheet (not rebuilt): a PlainFont
 * without metrics; it draws nothing.
 */
public class SwTextRenderer extends PlainFont {
	SwTextRenderer(SwRenderer renderer, ContextTarget target, GlyphMetrics glyphs, int offset, int count, int spacing, int flags) {
		super(renderer, null);
	}
}
