package unnamed;

/**
 * The font archive (fontFile, the fonts' sprites) and the font hint tooltips are drawn in.
 */
public class Fonts {
	/**
	 * Both fields start null until assigned.
	 */
	static Archive fontFile;
	static Font tooltipFont;
}
