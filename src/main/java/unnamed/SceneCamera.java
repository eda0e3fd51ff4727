package unnamed;

/**
 * Opens the right-click menu at a click: as wide as its widest entry plus 8, a header (22, or 26
 * with font metrics) and a row for each entry (or group), centred on the click and kept inside
 * the canvas.
 */
public class SceneCamera {

	static void openMenu(int x, int y, short guard) {
		FontMetrics font = Layout.getFontMetrics(0);
		int width = 0;
		int rows = 0;
		if (Widget.grouped) {
			for (LinkedNode node = Widget.groups.first((byte) 0); node != null; node = Widget.groups.next(0)) {
				// With grouping on, each group is one row, measured by its first entry.
				width = Math.max(width, MenuText.measure((CacheNode) ((NodeCache) node).queue.head.next, font, 0));
				++rows;
			}
		} else {
			for (LinkedNode node = Widget.entries.first((byte) 0); node != null; node = Widget.entries.next(0)) {
				width = Math.max(width, MenuText.measure((CacheNode) node, font, 0));
				++rows;
			}
		}
		// The widest entry plus 8 pixels.
		width += 8;
		int height = (Widget.useFontMetrics ? 26 : 22) + rows * (Widget.rowHeight * 2103004537);
		// Centred on x, then clamped: width 100 at x 20 gives left 0. On a canvas narrower than
		// the menu, left is 0.
		int left = Math.max(0, Math.min(x - width / 2, Display.width - width));
		// The top sits at the click, not centred; it is pushed up to fit the canvas, but never
		// above 0.
		int top = Math.max(0, Math.min(y, Display.height * -443327873 - height));
		Viewport.menuX = left * 712607143;
		Widget.menuY = top * 698986441;
		Canvas2.width = width * -560094383;
		ScreenInfo.menuHeight = height * 1839934799;
		Widget.subMenu = null;
		Widget.open = true;
		RedrawState.pending = true;
	}
}
