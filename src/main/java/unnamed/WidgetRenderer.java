package unnamed;

/**
 * Draws the frame of a menu: a black box with a grey border and its title along the top. Also
 * holds the widget archive.
 */
public class WidgetRenderer {
	static Archive rendererFile;

	static void drawFrame(Canvas3 canvas, int x, int y, int width, int height, int padding, TextRenderer font, FontMetrics metrics, String title, int guard) {
		canvas.drawShape(x, y, width, height, 0xFF000000, 1);
		// The outline is drawn after the fill so the fill does not cover the border.
		canvas.drawRectOutline(x, y, width, height, 0xFF808080, 0);
		// The title is inset 3 on each side and fits in padding - 2 of height.
		font.drawText(title, x + 3, y + 1, width - 6, padding - 2, 0xFFFFFFFF, -1, 0, 1, 0, null, null, null, 0, 0, 0);
	}
}
