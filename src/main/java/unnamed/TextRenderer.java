package unnamed;

/**
 * A font made by a toolkit: the metrics it lays text out with and how it draws one character,
 * plain or through a glyph mask. drawText lays text out in a box and draws it a character at a
 * time; text may hold tags (see FontMetrics): <br>, <col=rrggbb> (colour until </col>), <lt>, <gt>
 * and <img=n> (icon n).
 */
public abstract class TextRenderer {
	final ByteSource2 renderer;
	final FontMetrics metrics;

	TextRenderer(ByteSource2 renderer, FontMetrics metrics) {
		this.renderer = renderer;
		this.metrics = metrics;
	}

	/**
	 * Draws the text wrapped to the box, aligned in it (alignX: 0 left, 1 centre, 2 right; alignY:
	 * 0 top, 1 centre, 2 bottom), lines lineHeight + lineSpacing apart, in the colour, with a
	 * shadow unless shadow is -1. Character i is moved by offsetsX[i], offsetsY[i] where given;
	 * icons are lifted by iconOffset; at most maxLines lines are drawn (0: all). Returns the number
	 * of lines the text took.
	 */
	int drawText(String text, int x, int y, int width, int height, int colour, int shadow, int alignX, int alignY, int lineSpacing, Sprite[] icons, int[] offsetsX, int[] offsetsY, int iconOffset, int maxLines, int guard) {
		// The line count is taken first to size the array that splitLines fills.
		int count = this.metrics.lineCount(text, width, icons, guard);
		String[] lines = new String[count];
		this.metrics.splitLines(text, new int[] {width}, lines, icons, guard);
		int lineHeight = this.metrics.lineHeight * 187126303 + lineSpacing;
		// maxLines only limits what is drawn; the returned count is still every line.
		int shown = maxLines > 0 && maxLines < count ? maxLines : count;
		// top is the baseline of the first line: y plus the ascent.
		int top = y + this.metrics.ascent * 1625925869;
		if (alignY == 1) {
			// Centring uses only the shown lines. For example, a box 40 high with 2 lines of 14
			// moves top down by 6. A block taller than the box gets a negative offset and starts
			// above y.
			top += (height - shown * lineHeight) / 2;
		} else if (alignY == 2) {
			top += height - shown * lineHeight;
		}
		int index = 0;
		// The colour carries across lines, so a <col> left open continues on the next line.
		int current = colour;
		for (int line = 0; line < shown; line++) {
			int left = x;
			// Centring adds half the free width, rounded toward zero; right alignment adds all of
			// it.
			int free = width - this.metrics.lineWidth(lines[line], icons);
			if (alignX == 1) {
				left += free / 2;
			} else if (alignX == 2) {
				left += free;
			}
			String part = lines[line];
			for (int at = 0; at < part.length(); at++) {
				char c = part.charAt(at);
				// A '<' with no later '>' is drawn as a plain character.
				int end = c == '<' ? part.indexOf('>', at) : -1;
				if (end != -1) {
					String tag = part.substring(at + 1, end);
					at = end;
					if (tag.startsWith("col=")) {
						// The top byte of colour is kept and the RGB comes from the tag. A tag
						// that is not hex throws NumberFormatException.
						current = colour & 0xff000000 | Integer.parseInt(tag.substring(4), 16);
						continue;
					}
					if (tag.equals("/col")) {
						current = colour;
						continue;
					}
					// With no icons an img tag is skipped silently; an index past the array
					// throws.
					if (tag.startsWith("img=") && icons != null) {
						Sprite icon = icons[Integer.parseInt(tag.substring(4))];
						// The icon's bottom sits on the baseline, raised by iconOffset.
						icon.draw(left, top - icon.getHeight() - iconOffset);
						left += icon.getWidth();
						continue;
					}
					// Other tags are dropped without drawing, including the <br> that line
					// splitting leaves at a line's end.
					if (!tag.equals("lt") && !tag.equals("gt")) {
						continue;
					}
					c = tag.equals("lt") ? '<' : '>';
				}
				// index counts drawn characters only, not tag text, so an lt or gt entity takes
				// one offset.
				int drawX = left + (offsetsX != null ? offsetsX[index] : 0);
				int drawY = top + (offsetsY != null ? offsetsY[index] : 0);
				// Only whether to shadow is passed; the shadow value itself is not.
				this.g(c, drawX, drawY, current, shadow != -1);
				// Advances are read as unsigned bytes, 0 to 255.
				left += this.metrics.advances[CharMapper.normalize(c, 0)] & 0xff;
				++index;
			}
			top += lineHeight;
		}
		// Returns the full line count even when maxLines drew fewer lines.
		return count;
	}

	abstract void g(char character, int x, int y, int colour, boolean shadow);

	abstract void UA(char character, int x, int y, int colour, boolean shadow);

	abstract void drawCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

	abstract void paintCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

	abstract void renderCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

	abstract void printCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);
}
