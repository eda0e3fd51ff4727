package unnamed;

/**
 * Splits text into lines at its line-break tags ("<br>"); every line but the last keeps its tag
 * at its end.
 */
public class TextSplitter {
	static final TextSplitter linkQueue = new TextSplitter();

	/** Writes the lines to lines and returns how many there are. */
	int split(String text, int[] widths, String[] lines, Sprite[] icons, int guard) {
		int count = 0;
		int start = 0;
		// The loop stops at lines.length - 1 so the last slot always takes the rest of the text.
		// Further breaks then stay inside the last line.
		for (int end = text.indexOf("<br>"); end != -1 && count < lines.length - 1; end = text.indexOf("<br>", start)) {
			lines[count++] = text.substring(start, end + 4);
			start = end + 4;
		}
		// The last line is empty when the text ends in "<br>". widths and icons are not used.
		lines[count++] = text.substring(start);
		return count;
	}
}
