package unnamed;

import java.util.HashMap;

/**
 * The layers (LayerData) placed on the tiles of the current scene, by tile coordinates.
 */
public class TileLookup {
	static final HashMap<Integer, NodeQueue> tiles = new HashMap<>();

	/** The tile's layers; an empty queue for a tile that has none. */
	static NodeQueue getTile(int x, int y) {
		// The key packs x above bit 14, so x 3, y 5 gives 49157; y must stay below 16384 or two
		// tiles share a key.
		NodeQueue tile = tiles.get(x << 14 | y);
		if (tile == null) {
			tile = new NodeQueue();
			tiles.put(x << 14 | y, tile);
		}
		return tile;
	}
}
