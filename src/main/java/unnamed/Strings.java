package unnamed;

/**
 * The client's own texts, each in the languages it has (a missing language falls back to the
 * first).
 */
public class Strings {
	static final Strings headerText = new Strings("Choose Option");
	static final Strings listFullMessage = new Strings("Your friend list is full.");
	static final Strings alreadyListedSuffix = new Strings(" is already on your friend list.");
	static final Strings otherListPrefix = new Strings("Please remove ");
	static final Strings otherListSuffix = new Strings(" from your ignore list first.");
	static final Strings selfMessage = new Strings("You cannot add yourself to your own friend list.");
	/** The session's text (LocalizedText.current), taken again once the texts are loaded. */
	static final Strings table = new Strings("Loading...");
	/**
	 * setBytes reads the blocks in this order, so a text's place here must match its place in the
	 * data.
	 */
	static final Strings[] all = { headerText, listFullMessage, alreadyListedSuffix, otherListPrefix, otherListSuffix, selfMessage, table };

	String[] texts;

	Strings(String text) {
		this.texts = new String[] { text };
	}

	String get(Locale locale, int guard) {
		int id = locale.getId(0);
		// An id beyond the array, or one with no text, falls back to texts[0].
		return id < this.texts.length && this.texts[id] != null ? this.texts[id] : this.texts[0];
	}

	/**
	 * Takes the texts from a block: for each text above in turn, a count (an unsigned byte), then
	 * that many languages: the language id (an unsigned byte) and the text.
	 */
	static void setBytes(byte[] data, byte guard) {
		ByteStream in = new ByteStream(data);
		for (Strings strings : all) {
			for (int count = in.readUnsignedByte(0); count > 0; --count) {
				int id = in.readUnsignedByte(0);
				// The array grows to reach the id. Skipped ids stay null and so fall back to the
				// first text in get.
				if (id >= strings.texts.length) {
					strings.texts = java.util.Arrays.copyOf(strings.texts, id + 1);
				}
				// A block for language 0 replaces the built-in text given to the constructor.
				strings.texts[id] = in.readString(0);
			}
		}
	}
}
