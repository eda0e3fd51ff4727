package unnamed;

/**
 * Applies a loaded cutscene resource, and draws a hint marker's label.
 */
public class Renderer2 {
	/** The resource a cutscene applied last and the offset it was applied at. */
	static byte[] applied;
	static int appliedOffset;

	static void apply(ResourceLoader loader, int offset, int guard) {
		// Stores null while the loader's group is not in yet.
		applied = loader.getData();
		appliedOffset = offset;
	}

	/** Draws the label's lines (in Viewport.textLines) centred under textX, one a line height. */
	static void drawLabel(ByteSource2 canvas, Actor subject, MenuEntry entry, int lineCount, int textX, int textY, int textWidth, Font font, int guard) {
		// Lines step down by the font's line height: three lines of height 12 from textY 100 are
		// drawn at 100, 112 and 124.
		int y = textY;
		// lineCount must not exceed the length of Viewport.textLines.
		for (int index = 0; index < lineCount; ++index) {
			font.drawCentered(canvas, Viewport.textLines[index], textX, y, entry.textColor * -203049169, true);
			y += font.getLineHeight();
		}
	}
}
