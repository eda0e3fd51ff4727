package unnamed;

/** Draws a grouped right-click menu line: the group's option with the arrow of its sub-menu, in the hover colour under the mouse. */
public class NodeDrawer {
	/**
	 * ascent and descent are stored encoded in FontMetrics and decoded here.
	 */
	static void drawGroup(int mouseX, int mouseY, int left, int top, int width, int height, int lineY, NodeCache group,
			TextRenderer font, FontMetrics metrics, int colour, int hoverColour, int guard) {
		int ascent = metrics.ascent * 1625925869;
		int descent = metrics.descent * -1316611543;
		// The hover box is the line's text band plus one pixel above. Example: lineY 100, ascent
		// 12, descent 3 gives mouseY 88..102.
		boolean hovered = mouseX > left && mouseX < left + width && mouseY > lineY - ascent - 1 && mouseY < lineY + descent;
		// The text is inset 3 pixels on each side, hence width - 6.
		font.drawText(group.key2 + " >", left + 3, lineY - ascent, width - 6, ascent + descent, hovered ? hoverColour : colour, 0, 0, 0, 0, null, null, null, 0, 1, guard);
	}
}
