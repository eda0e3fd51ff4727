package unnamed;

/** The layout archive, and the line a right-click menu draws under its title, padding from its top. */
public class WidgetLayout {
	static Archive layoutFile;

	static void drawBorder(Canvas3 canvas, int x, int y, int width, int height, int padding, int guard) {
		// A 1-pixel line, inset 1 on each side, just above the padding.
		canvas.drawShape(x + 1, y + padding - 1, width - 2, 1, 0xFF5D5447, 1);
	}
}
