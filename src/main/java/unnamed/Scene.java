package unnamed;

/**
 * The world the server's zone updates change (client.world): its size in tiles, its state, its
 * offset from the world's origin, the loc types and the locations placed on it, the tile flags,
 * and by tile the slot of its blocking entity, the overlay under it and the ground item pile
 * drawn on it. The statics answer for the world in client.world.
 */
public class Scene {
	final GameContext context;
	final TileLoader tileLoader;
	final int sizeX;
	final int sizeY;
	/**
	 * A new scene is inactive until it is placed.
	 */
	WorldState state = WorldState.INACTIVE;
	final WorldOffset offset = new WorldOffset();
	TileFlags tileFlags;
	/** Tile flags set for the next refresh (null: none). */
	byte[][][] pendingFlags;
	/**
	 * These three grids are indexed [plane][x][y], with four planes of the scene's size.
	 */
	final TileSlot[][][] tileSlots;
	final TileOverlay[][][] overlays;
	final AnimatedBlob[][][] itemPiles;
	/** The locations changed since the map was built (LocChanges), by position and layer. */
	final NodeTable locs = new NodeTable(1024);

	Scene(GameContext context, TileLoader tileLoader, int sizeX, int sizeY) {
		this.context = context;
		this.tileLoader = tileLoader;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		// Four planes of flags, all 0 at first.
		this.tileFlags = new TileFlags(new byte[4][sizeX][sizeY]);
		this.tileSlots = new TileSlot[4][sizeX][sizeY];
		this.overlays = new TileOverlay[4][sizeX][sizeY];
		this.itemPiles = new AnimatedBlob[4][sizeX][sizeY];
	}

	/** The side of a scene in tiles. */
	static final int SIZE = 104;

	/** An empty scene over the location archive, in no place yet (INACTIVE). */
	static Scene create(int guard) {
		// Each call builds a new, separate 104 by 104 scene.
		return new Scene(new GameContext(SIZE, SIZE), new TileLoader(EntryDefinitions.locFile), SIZE, SIZE);
	}

	TileLoader getLocTypes(int guard) {
		return this.tileLoader;
	}

	WorldState getState(int guard) {
		return this.state;
	}

	int getSizeX(int guard) {
		return this.sizeX;
	}

	int getSizeY(int guard) {
		return this.sizeY;
	}

	WorldOffset getOffset(byte guard) {
		return this.offset;
	}

	GameContext getContext(int guard) {
		return this.context;
	}

	TileFlags getTileFlags(int guard) {
		return this.tileFlags;
	}

	/** Sets the tile flags the next refresh takes (null: none). */
	void setTileFlags(byte[][][] flags, byte guard) {
		// Only stored here: getTileFlags stays unchanged until refresh takes these.
		this.pendingFlags = flags;
	}

	byte[][][] getPending(int guard) {
		return this.pendingFlags;
	}

	/** Takes the tile flags set for it, if any, and drops the loc types kept, so each is made again. */
	void refresh(byte guard) {
		// Pending flags are used once; a later refresh without new ones keeps the current flags.
		if (this.pendingFlags != null) {
			this.tileFlags = new TileFlags(this.pendingFlags);
			this.pendingFlags = null;
		}
		// The loc types are dropped on every refresh, even when no new flags were set.
		this.tileLoader.clear();
	}

	boolean contains(int x, int y) {
		// x must be in 0..sizeX-1 and y in 0..sizeY-1; the plane is not checked.
		return x >= 0 && y >= 0 && x < this.sizeX && y < this.sizeY;
	}

	static TileSlot getTileSlot(int plane, int x, int y, int guard) {
		Scene world = client.world;
		// Null with no world or outside it; plane must be 0..3, or the array access throws.
		return world != null && world.contains(x, y) ? world.tileSlots[plane][x][y] : null;
	}

	static TileOverlay getTileOverlay(int plane, int x, int y, int guard) {
		Scene world = client.world;
		return world != null && world.contains(x, y) ? world.overlays[plane][x][y] : null;
	}
}
