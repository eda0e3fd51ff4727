package unnamed;

/** One tile of the scene (Level.tiles[plane][x][z]): its ground data, if the tile has any (a SpanInfo). */
public class TileData {

	/**
	 * Null on a tile with no ground data.
	 */
	Object data;
}
