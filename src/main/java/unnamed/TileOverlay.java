package unnamed;

/** A surface over a tile (a table, a counter) that items on the tile rest on, height units up. */
public class TileOverlay {
	/**
	 * Items resting on the tile are lifted by this many height units.
	 */
	final int height;

	TileOverlay(int height) {
		this.height = height;
	}
}
