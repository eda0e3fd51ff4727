package unnamed;

/**
 * The layout of a font's glyphs in a glyph sheet: each glyph's advance.
 */
public class GlyphMetrics {
	/**
	 * One advance per glyph, indexed by glyph index.
	 */
	int[] advances;
}
