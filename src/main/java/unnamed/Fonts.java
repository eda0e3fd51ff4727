package unnamed;

/**
 * The font archives (fontFile, the fonts' sprites; table, their metrics) and the font hint
 * tooltips are drawn in.
 */
public class Fonts {
	static Archive fontFile;
	static Archive table;
	static Font tooltipFont;
}
