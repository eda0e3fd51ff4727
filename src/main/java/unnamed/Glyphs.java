package unnamed;

import java.nio.charset.Charset;

/**
 * The glyph index of each character the fonts can draw: fonts hold 256 glyphs in the order of the
 * Windows-1252 code page, so a character's glyph is its byte in that code page; characters the
 * code page lacks have -1.
 */
public class Glyphs {
	/**
	 * Built once, when the class loads.
	 */
	static final int[] charIndices = buildIndices();

	static int[] buildIndices() {
		Charset charset = Charset.forName("windows-1252");
		String decoded = new String(allBytes(), charset);
		int size = 0;
		for (int i = 0; i < 256; i++) {
			// Sized to the highest char the code page yields, so every decoded char can index the
			// array.
			size = Math.max(size, decoded.charAt(i) + 1);
		}
		int[] indices = new int[size];
		java.util.Arrays.fill(indices, -1);
		for (int i = 0; i < 256; i++) {
			// Undefined bytes decode to U+FFFD. Those bytes get no entry, and their chars stay -1.
			if (decoded.charAt(i) != '\uFFFD') {
				indices[decoded.charAt(i)] = i;
			}
		}
		return indices;
	}

	static byte[] allBytes() {
		byte[] bytes = new byte[256];
		for (int i = 0; i < 256; i++) {
			bytes[i] = (byte) i;
		}
		return bytes;
	}
}
