package unnamed;

/**
 * Holds the model archives, the font drawn with when none is loaded, and the number formatter.
 */
public class DefaultModel {
	static Archive modelFile;
	static TextRenderer fallback;
	static DefaultModel instance;

	/** The value in the given radix; formatted groups the digits in threes with commas. */
	static String formatRadix(int value, int radix, boolean formatted, int guard) {
		String digits = Integer.toString(value, radix);
		if (!formatted) {
			return digits;
		}
		StringBuilder builder = new StringBuilder(digits);
		// Inserting from the right keeps the earlier indices valid, and the bound skips a leading
		// minus. For example, -1234567 becomes -1,234,567.
		for (int index = digits.length() - 3; index > (digits.charAt(0) == '-' ? 1 : 0); index -= 3) {
			builder.insert(index, ',');
		}
		return builder.toString();
	}
}
