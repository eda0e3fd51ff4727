package unnamed;

/**
 * The width a menu entry's line takes in the menu font: its option, a space and its target.
 */
public class MenuText {
	static int measure(CacheNode entry, FontMetrics font, int guard) {
		// A null or empty detail gives the option alone, with no trailing space.
		String line = entry.detail == null || entry.detail.isEmpty() ? entry.text : entry.text + " " + entry.detail;
		return font.lineWidth(line, null);
	}
}
