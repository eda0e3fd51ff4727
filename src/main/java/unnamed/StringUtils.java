package unnamed;

/** String splitting and replacing. */
public class StringUtils {
	/** The parts of text between separators (n separators give n + 1 parts, empty ones included). */
	static String[] split(String text, char separator, int guard) {
		int count = 1;
		for (int index = 0; index < text.length(); ++index) {
			if (text.charAt(index) == separator) {
				++count;
			}
		}
		String[] parts = new String[count];
		int start = 0;
		// Exactly count - 1 separators were counted, so indexOf never returns -1 here. For
		// example, "a,,b" with ',' gives "a", "" and "b".
		for (int part = 0; part < count - 1; ++part) {
			int end = text.indexOf(separator, start);
			parts[part] = text.substring(start, end);
			start = end + 1;
		}
		// The last part is everything after the last separator, and is empty when the text ends in
		// one.
		parts[count - 1] = text.substring(start);
		return parts;
	}

	/** text with every occurrence of target replaced. */
	static String replace(String text, String target, String replacement, int guard) {
		return text.replace(target, replacement);
	}
}
