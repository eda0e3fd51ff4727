package unnamed;

/** Maps characters to the game's one-byte text encoding (windows-1252). */
public class CharMapper {
	/** The windows-1252 byte of the character (0..255); one it cannot encode gives '?' (63). */
	static int normalize(char c, int guard) {
		// Characters 1..127 and 160..255 are already their windows-1252 byte, so the charset
		// lookup is skipped.
		if (c > 0 && c < 128 || c >= 160 && c <= 255) {
			return c;
		}
		// Covers 0, 128..159 and everything above 255; the mask turns the signed byte into 0..255.
		return String.valueOf(c).getBytes(ByteStream.CHARSET)[0] & 0xff;
	}
}
