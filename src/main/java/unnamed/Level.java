package unnamed;

/**
 * The scene's levels: the ground of each (and the mirrored ground drawn under water), the tile
 * data by level and tile, and the location shadows attached to the ground.
 */
public class Level {
	static HeightMap[] layers = new HeightMap[4];
	static HeightMap[] mirroredLayers = new HeightMap[4];
	static TileData[][][] tiles;

	/** Lays the shadow on the ground of the plane at fine x, z (tiles: the tiles to redo, null for all). */
	static void attach(SpriteData shadow, int plane, int x, int z, boolean[][] tiles, int guard) {
		if (layers[plane] != null) {
			// This is keyed by shadow, so attaching the same shadow again only moves it. Nothing
			// happens if the plane has no ground.
			layers[plane].shadows.put(shadow, new int[] { x, z });
		}
	}

	static void detach(SpriteData shadow, int plane, int x, int z, boolean[][] tiles, int guard) {
		if (layers[plane] != null) {
			// The shadow is removed by identity alone; x and z are not checked.
			layers[plane].shadows.remove(shadow);
		}
	}
}
