package unnamed;

/** Draws a map sprite centred at (x + dx, y - dy), one pixel a quarter tile; a sprite not loaded is skipped. */
public class MapSpriteDrawer {

	static void drawSprite(ObjectDefinition map, Tile tile, int x, int y, int dx, int dy, Sprite sprite, int guard) {
		if (sprite != null) {
			// Subtracting half the size centres the sprite. Screen y falls as dy rises.
			sprite.draw(x + dx - sprite.getWidth() / 2, y - dy - sprite.getHeight() / 2);
		}
	}
}
