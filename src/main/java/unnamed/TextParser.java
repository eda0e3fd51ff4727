package unnamed;

/**
 * Reads numbers from text.
 */
public class TextParser {
	/** The decimal int the text holds; TextChecks.isNumber tells whether it holds one. */
	static int parseNumber(String text, int guard) {
		// Throws NumberFormatException for any text isNumber rejects, so check with isNumber
		// first.
		return Integer.parseInt(text);
	}
}
