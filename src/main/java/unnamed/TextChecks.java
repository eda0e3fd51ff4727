package unnamed;

/**
 * Text tests.
 */
public class TextChecks {
	/** True when the text is a decimal int: an optional sign, then 1 to 10 digits in int range. */
	static boolean isNumber(String text, int guard) {
		try {
			// Null, empty, sign-only and out-of-range text all throw NumberFormatException and so
			// give false.
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
