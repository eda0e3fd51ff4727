package unnamed;

/**
 * The scene an entity belongs to, as its entities see it: which of its tiles are in view, the
 * scene's origin (the tile its local coordinates start at: read as originX * -1364756509, originY
 * * 35199951, originZ * -1285107209), the tiles that block, and the stacks of tile entries laid on
 * each tile (tileStacks[plane][x][y]: 16-bit indices + 1 into tileEntries, lowest first).
 */
public class GameContext {

	/** The scene the client's loaders build for. */
	static GameContext current;

	final SceneView view;
	int originX;
	int originY;
	int originZ;
	final boolean[][] blockedTiles;
	final long[][][] tileStacks;
	/**
	 * Starts empty. A stack value n refers to tileEntries[n - 1], so 0 is no entry.
	 */
	TileEntry[] tileEntries = new TileEntry[0];

	GameContext(int sizeX, int sizeY) {
		this.view = new SceneView(sizeX, sizeY);
		this.blockedTiles = new boolean[sizeX][sizeY];
		// Tile stacks have four planes. blockedTiles has no plane index.
		this.tileStacks = new long[4][sizeX][sizeY];
	}

	/**
	 * Applies a display mode (the saved one, after loading): 3 the full-screen mode (in force while a
	 * loading state is active), 2 the secondary mode, else the plain window; the window keeps its
	 * size (width and height -1).
	 */
	static void open(int mode, int width, int height, boolean force, byte guard) {
		// Mode 3 turns on both flags, mode 2 only the secondary mode, and lower modes neither.
		DisplayConfig.enabled = mode == 3;
		client.secondaryMode = mode >= 2;
	}

	static void update(SessionData player, int guard) { // each tick (ConfigLoader.checkPendingReturn), with the music player in use
		// A track waiting for its data starts once it is in; then the sound device takes the tick's mix of the player.
		TrackPlayer.process(guard);
		AudioDevice.instance.tick();
	}
}
