package unnamed;

/** The fonts the map entries are labelled in, by font id, from the game's font archives. */
public class FontStore {
	static final FontCache fonts = new FontCache();
	static FontContext context;

	/** The font, or null while its data is not available (or no font archives are open yet). */
	static Font get(int fontId, int guard) {
		// Always unscaled and unshadowed, so only even keys (fontId << 1) are used here.
		return context == null ? null : (Font) fonts.getFont(context, fontId, false, false, guard);
	}
}
