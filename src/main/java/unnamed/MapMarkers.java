package unnamed;

/**
 * Draws a marker on the minimap: the target is the minimap area drawn at (drawX, drawY) for the
 * component; dx and dz are the marker's tile offsets from the map centre, 4 pixels a tile, north
 * up. Markers outside the component's area are not drawn.
 */
public class MapMarkers {
	static void draw(ObjectDefinition definition, RenderTarget target, int drawX, int drawY, int dx, int dz, Sprite icon, int guard) {
		if (icon == null) {
			return;
		}
		int width = definition.width * 1169347973;
		int height = definition.height * 996072223;
		// Example: width 100, dx 3 and an icon 8 wide give x = 50 + 12 - 4 = 58.
		int x = width / 2 + dx * 4 - icon.getWidth() / 2;
		// dz is subtracted, so a positive dz (north) moves the marker up the screen.
		int y = height / 2 - dz * 4 - icon.getHeight() / 2;
		// The whole icon must fit: one partly outside is dropped, not clipped.
		if (x >= 0 && y >= 0 && x + icon.getWidth() <= width && y + icon.getHeight() <= height) {
			icon.draw(drawX + x, drawY + y);
		}
	}
}
