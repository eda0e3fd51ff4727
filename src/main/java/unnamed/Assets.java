package unnamed;

/** The sprite that fills a styled message box. */
public class Assets {
	/**
	 * Shared by every message box; null until something assigns it.
	 */
	static PixelSprite frameSprite;
}
