package unnamed;

/**
 * Refreshes the localized text once the string table has been loaded.
 */
public class TextCache {
	static void reset(byte guard) {
		// Runs after the texts load, so the current text becomes the locale's text rather than the
		// built-in one.
		LocalizedText.current = Strings.table.get(Locale.current, -465748668);
	}
}
