package server.data;

import java.util.Arrays;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data (the fonts): font FONT, the font the client draws its loading box and its
 * right-click menu in, made by the project: every character 6 pixels on; 33 to 126 a 5x10 block
 * standing on the baseline, the others blank. The archives are those the interfaces' setup takes
 * the sprites and the fonts from:
 * - archive 3 (the font metrics), group FONT, file 0: version 0, the advance width of each of the
 *   256 characters, the ascent, descent and line height (bytes);
 * - archive 4 (the sprites), group FONT, file 0: the glyphs, one frame a character, as an indexed
 *   sprite: each frame's pixels (a byte of flags, 0 = by rows, then a palette index a pixel), the
 *   palette (a medium a colour after the transparent 0), the largest width and height (shorts),
 *   the palette size less one (byte), the x offsets, y offsets, widths and heights of the frames
 *   (shorts each), the frame count (short).
 */
public class FontData {
	public static final int FONT = 0;
	public static final int ADVANCE = 6;
	public static final int ASCENT = 10;
	public static final int DESCENT = 3;
	public static final int LINE_HEIGHT = 13;

	public static void addTo(CacheStore store) {
		DataWriter metrics = new DataWriter().writeByte(0);
		for (int character = 0; character < 256; ++character) {
			metrics.writeByte(ADVANCE);
		}
		store.put(3, FONT, 0, metrics.writeByte(ASCENT).writeByte(DESCENT).writeByte(LINE_HEIGHT).toByteArray());
		DataWriter glyphs = new DataWriter();
		for (int character = 0; character < 256; ++character) {
			byte[] pixels = new byte[width(character) * height(character)];
			Arrays.fill(pixels, (byte) 1);
			glyphs.writeByte(0).writeBytes(pixels);
		}
		glyphs.writeMedium(0xffffff).writeShort(ADVANCE - 1).writeShort(ASCENT).writeByte(1);
		for (int column = 0; column < 4; ++column) {
			for (int character = 0; character < 256; ++character) {
				glyphs.writeShort(column == 2 ? width(character) : column == 3 ? height(character) : 0);
			}
		}
		store.put(4, FONT, 0, glyphs.writeShort(256).toByteArray());
	}

	static int width(int character) {
		return character >= 33 && character <= 126 ? ADVANCE - 1 : 0;
	}

	static int height(int character) {
		return character >= 33 && character <= 126 ? ASCENT : 0;
	}
}
