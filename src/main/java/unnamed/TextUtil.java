package unnamed;

/**
 * Text measures for the wire.
 */
public class TextUtil {
	/** The bytes ByteStream.writeString takes for the text, its terminating zero included. */
	static int encodedLength(String text, byte guard) {
		// The + 1 is the zero terminator; lengths are in encoded bytes, not chars.
		return text.getBytes(ByteStream.CHARSET).length + 1;
	}
}
