package unnamed;

/**
 * A font's measures: the advance width of each of the 256 characters of the game's encoding, and
 * the ascent (read as ascent * 1625925869), descent (descent * -1316611543) and line height
 * (lineHeight * 187126303). Text may hold tags: <br> breaks the line, <img=n> draws icon n,
 * <lt> and <gt> stand for < and >, any other tag (<col=ff0000>, ...) takes no room.
 * File layout: version byte (0), 256 advance bytes, then ascent, descent and line height bytes.
 */
public class FontMetrics {
	final byte[] advances = new byte[256];
	int ascent;
	int descent;
	int lineHeight;

	FontMetrics(byte[] data) {
		ByteStream buf = new ByteStream(data);
		// Only version 0 is accepted; any other first byte throws.
		if (buf.readUnsignedByte(0) != 0) {
			throw new RuntimeException("font metrics version");
		}
		buf.readBytes(this.advances, 0, 256, 0);
		this.ascent = buf.readUnsignedByte(0) * 77788389;
		this.descent = buf.readUnsignedByte(0) * -255974887;
		this.lineHeight = buf.readUnsignedByte(0) * 894937567;
	}

	/** The width of one line of text, tags taking no room (icons their sprite's width). */
	int lineWidth(String text, Sprite[] icons) {
		int width = 0;
		for (int index = 0; index < text.length(); ++index) {
			char c = text.charAt(index);
			// A '<' with no later '>' is measured as a plain character.
			int end = c == '<' ? text.indexOf('>', index) : -1;
			if (end == -1) {
				// Advances are signed bytes, so they are masked to 0..255.
				width += this.advances[CharMapper.normalize(c, 0)] & 0xff;
				continue;
			}
			String tag = text.substring(index + 1, end);
			index = end;
			if (tag.equals("lt") || tag.equals("gt")) {
				// <lt> and <gt> measure as the character they stand for.
				width += this.advances[tag.equals("lt") ? '<' : '>'] & 0xff;
			} else if (tag.startsWith("img=") && icons != null) {
				// A non-numeric value such as <img=x> throws NumberFormatException. With icons
				// null, img tags take no room.
				int icon = Integer.parseInt(tag.substring(4));
				if (icon >= 0 && icon < icons.length && icons[icon] != null) {
					width += icons[icon].getWidth();
				}
			}
		}
		return width;
	}

	/**
	 * Splits the text into lines at <br> and, where widths is given, at the last space before a
	 * line would pass its width (widths[line], the last width for the lines after); a word wider
	 * than the width stays whole. Writes the lines into lines (when given) and returns their count.
	 */
	int splitLines(String text, int[] widths, String[] lines, Sprite[] icons, int guard) {
		int count = 0;
		// Limit -1 keeps trailing empty parts: "a<br>" gives two lines, the second empty. Empty
		// text gives one empty line.
		for (String part : text.split("<br>", -1)) {
			while (true) {
				// Lines past the end of widths reuse its last width. With no widths the limit is
				// never passed, so only <br> splits.
				int limit = widths == null ? Integer.MAX_VALUE : widths[Math.min(count, widths.length - 1)];
				int cut = part.length();
				while (this.lineWidth(part.substring(0, cut), icons) > limit) {
					// Searches back from just before the cut; with no space, or only one at index
					// 0, the line stays over-wide.
					int space = part.lastIndexOf(' ', cut - 1);
					if (space <= 0) {
						break;
					}
					cut = space;
				}
				if (lines != null) {
					// lines must hold at least as many entries as the count returned.
					lines[count] = part.substring(0, cut);
				}
				++count;
				if (cut >= part.length()) {
					break;
				}
				// The space at the cut is dropped; the next line starts after it.
				part = part.substring(cut + 1);
			}
		}
		return count;
	}

	/** The number of lines the text takes when wrapped at the width. */
	int lineCount(String text, int width, Sprite[] icons, int guard) {
		return this.splitLines(text, new int[] {width}, null, icons, guard);
	}

	/** The width of the widest line of the text wrapped at the width. */
	int stringWidth(String text, int width, Sprite[] icons, int guard) {
		// Counts first to size the array, then splits again with the same arguments.
		String[] lines = new String[this.lineCount(text, width, icons, guard)];
		this.splitLines(text, new int[] {width}, lines, icons, guard);
		int widest = 0;
		for (String line : lines) {
			widest = Math.max(widest, this.lineWidth(line, icons));
		}
		return widest;
	}

	/** The height of the text wrapped at the width, lineHeight pixels a line. */
	int wrappedHeight(String text, int width, int lineHeight, Sprite[] icons, byte guard) {
		return this.lineCount(text, width, icons, guard) * lineHeight;
	}
}
