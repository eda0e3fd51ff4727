package unnamed;

/** Draws one right-click menu entry on its line: its option and target, in the hover colour under the mouse. */
public class WidgetDrawer {
	static void drawEntry(int mouseX, int mouseY, int left, int top, int width, int height, int lineY, CacheNode entry,
			TextRenderer font, FontMetrics metrics, int colour, int hoverColour, int guard) {
		int ascent = metrics.ascent * 1625925869;
		int descent = metrics.descent * -1316611543;
		// Strict bounds: the line spans from ascent + 1 above the baseline to descent below it.
		// Entries that cannot be selected never highlight.
		boolean hovered = entry.selectable && mouseX > left && mouseX < left + width && mouseY > lineY - ascent - 1 && mouseY < lineY + descent;
		// Null or empty detail shows the text alone; otherwise a single space joins the two.
		String text = entry.detail == null || entry.detail.isEmpty() ? entry.text : entry.text + " " + entry.detail;
		font.drawText(text, left + 3, lineY - ascent, width - 6, ascent + descent, hovered ? hoverColour : colour, 0, 0, 0, 0, null, null, null, 0, 1, guard);
	}
}
