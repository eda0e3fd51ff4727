package unnamed;

/**
 * The client's one-byte character set (windows-1252): a byte to its character.
 */
public class TextCodec {
	static char decodeChar(byte value, int guard) {
		// In a one-byte charset every byte yields one char, so charAt(0) always exists. Undefined
		// byte values come back as the replacement character.
		return new String(new byte[] {value}, ByteStream.CHARSET).charAt(0);
	}
}
