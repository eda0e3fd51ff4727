package unnamed;

/** Encodes text in the client's character set (windows-1252), as chat is compressed from. */
public class TextEncoder {

	static byte[] encode(String text, int guard) {
		// Characters the charset lacks are written as the encoder's replacement byte, so they do
		// not decode back.
		return text.getBytes(ByteStream.CHARSET);
	}
}
