package unnamed;

/**
 * Fonts and font metrics by font id, loaded from a FontContext's archives and kept. Both return
 * null while the font's data is not yet available, so callers retry.
 */
public class FontCache {
	final ModelCache2 fonts = new ModelCache2(20);
	final ModelCache2 metrics = new ModelCache2(20);

	Object getFont(FontContext context, int fontId, boolean scaled, boolean shadowed, int guard) {
		// The shadowed flag is the key's low bit: font 5 keys as 10 plain and 11 shadowed. scaled
		// takes no part.
		long key = (long) fontId << 1 | (shadowed ? 1 : 0);
		Font font = (Font) this.fonts.get(key);
		if (font == null) {
			byte[] data = context.metrics.readFile(fontId, 0, 0);
			IndexedSprite[] glyphs = SpriteDecoder.decodeIndexed(context.sprites, fontId, 0);
			// A miss caches nothing, so a later call reads again.
			if (data == null || glyphs == null) {
				return null;
			}
			font = new Font(data, glyphs, shadowed);
			this.fonts.put(font, key);
		}
		return font;
	}

	FontMetrics getMetrics(FontContext context, int fontId, byte guard) {
		// Metrics key by the bare font id, in a cache separate from the fonts.
		FontMetrics found = (FontMetrics) this.metrics.get(fontId);
		if (found == null) {
			byte[] data = context.metrics.readFile(fontId, 0, 0);
			if (data == null) {
				return null;
			}
			found = new FontMetrics(data);
			this.metrics.put(found, fontId);
		}
		return found;
	}
}
