package unnamed;

/** Draws a map function icon centred at (x + dx, y - dy); an icon not loaded is skipped. */
public class MapIconDrawer {

	static void drawIcon(ByteSource2 target, Tile tile, ObjectDefinition map, int x, int y, int dx, int dy, int iconId, int guard) {
		// An id outside the icon table draws nothing rather than throwing.
		if (iconId >= 0 && iconId < Sprites.icons.length) {
			MapSpriteDrawer.drawSprite(map, tile, x, y, dx, dy, Sprites.icons[iconId], 0);
		}
	}
}
