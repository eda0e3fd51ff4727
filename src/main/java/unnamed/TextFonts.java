package unnamed;

/**
 * Holds the text fonts read from the archive file.
 */
public class TextFonts {
	/**
	 * Null until the start-up load sets it.
	 */
	static StringUtil textFonts;
}
