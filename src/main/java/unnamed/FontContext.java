package unnamed;

/** Where fonts come from: the archive of font metrics and the archive of their glyph sprites. */
public class FontContext {
	final Archive metrics;
	final Archive sprites;

	/**
	 * FontCache reads both archives with the same font id.
	 */
	FontContext(Archive metrics, Archive sprites) {
		this.metrics = metrics;
		this.sprites = sprites;
	}
}
