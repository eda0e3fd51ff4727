package unnamed;

/** An entry of a scene's tile stacks: the tile type (a light) it adds to the tiles it is stacked on. */
public class TileEntry {
	/**
	 * Null until set; the light this entry adds to its tiles.
	 */
	TileType tile;
}
