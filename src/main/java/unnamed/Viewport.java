package unnamed;

/**
 * The map view and the right-click menu's place: the map area of the world in view
 * (viewMinX..viewMaxX, viewMinY..viewMaxY) and the screen rectangle it is drawn in, the lines a
 * map label is split into, the map entry the hint arrow points at (an id or a type, -1 for none),
 * the menu's left edge (read as menuX * -146877929), the view mode (read as mode * 370646617), and
 * the keyed entries scripts switch on and off. An instance is the view's resources in the hud
 * archive.
 */
public class Viewport {
	static int viewMinX;
	static int viewMaxX;
	static int viewMinY;
	static int viewMaxY;
	static int screenLeft;
	static int screenRight;
	static int screenTop;
	static int screenBottom;
	static final String[] textLines = new String[16];
	/**
	 * -1, stored encoded: no hint target.
	 */
	static int hintTargetId = -1 * -586168849;
	static int hintTargetType = -1 * -868388785;
	static int menuX;
	static int mode;
	static NodeTable entries = new NodeTable(64);

	Viewport(LoadContext context, AccentMode mode, Archive archive) {
	}

	/** Outlines the area of a map entry that has one, where the map view shows it. */
	static void drawEntry(ByteSource2 canvas, Actor subject, MenuEntry entry) {
		if (entry.area == null) {
			return;
		}
		// World x maps linearly onto the screen: with view 0..100 and screen 0..200, x 25 lands at
		// 50. Multiplying before dividing keeps the precision. The view range must not be empty,
		// or the division throws.
		int left = (subject.worldX * 1542490683 + entry.areaMinX * -261416971 - viewMinX) * (screenRight - screenLeft) / (viewMaxX - viewMinX) + screenLeft;
		int right = (subject.worldX * 1542490683 + entry.areaMaxX * 1688503927 - viewMinX) * (screenRight - screenLeft) / (viewMaxX - viewMinX) + screenLeft;
		// Screen y grows downward, so world y is flipped and viewMinY lands on screenBottom.
		int bottom = screenBottom - (screenBottom - screenTop) * (subject.worldY * 2125210955 + entry.areaMinY * -278354783 - viewMinY) / (viewMaxY - viewMinY);
		int top = screenBottom - (screenBottom - screenTop) * (subject.worldY * 2125210955 + entry.areaMaxY * 984774519 - viewMinY) / (viewMaxY - viewMinY);
		// Width and height come from the mapped edges, so a flipped area gives negative sizes.
		canvas.drawRectOutline(left, top, right - left, bottom - top, 0xffffff00, 1);
	}
}
