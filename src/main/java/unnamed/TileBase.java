package unnamed;

/**
 * An entity of the scene graph: the scene it belongs to, its plane, level and culling mode, its
 * transform, and the draw slots a toolkit fills while drawing it (one a model). The default
 * culling and tile queries treat the entity as standing on the one tile under its position;
 * entities that span tiles override them.
 */
public abstract class TileBase {
	GameContext source;
	byte plane;
	byte level;
	byte mode;
	final Transform transform = new Transform();
	final Matrix matrix = new Matrix();
	TileSlot[] slots;

	TileBase(GameContext source) {
		this.source = source;
	}

	TileBase(GameContext source, int x, int y, int z, int plane, int level) {
		this.source = source;
		this.plane = (byte) plane;
		this.level = (byte) level;
		this.transform.position.set((float) x, (float) y, (float) z);
	}

	public Transform getTransform() {
		return this.transform;
	}

	void setPosition(Vector3 position) {
		this.transform.position.copyFrom(position);
	}

	/** The transform as a matrix, refreshed on each call. */
	Matrix getMatrix() {
		// The same matrix object is refilled on every call, so a caller holding it sees it change
		// on the next call.
		this.matrix.setFromTransform(this.transform);
		return this.matrix;
	}

	/** Keeps count draw slots, reusing the present ones when there are enough. */
	void allocSlots(int count, int guard) {
		// Slots only grow. A smaller count keeps the larger array, and existing slots keep their
		// places.
		if (this.slots == null || this.slots.length < count) {
			TileSlot[] grown = new TileSlot[count];
			for (int index = 0; index < count; ++index) {
				grown[index] = this.slots != null && index < this.slots.length ? this.slots[index] : new TileSlot();
			}
			this.slots = grown;
		}
	}

	/** How far the entity reaches above its base when culled; one with no model reaches nowhere. */
	int getRenderDepth(Canvas3 canvas, byte guard) {
		return 0;
	}

	/** How far the entity's base sits above the ground; one resting on the ground has none. */
	public int getBaseOffset(int guard) {
		return 0;
	}

	boolean isVisible(Canvas3 canvas) {
		// Shifting by 9 turns fine coordinates into tiles of 512 units: x 1300 is tile 2. The z
		// axis serves as tile y.
		int tileX = (int) this.transform.position.x >> 9;
		int tileY = (int) this.transform.position.z >> 9;
		// The range from tileX to tileX and from tileY to tileY covers exactly one tile.
		return this.source.view.intersects(this.mode, tileX, tileX, tileY, tileY, this.getRenderDepth(canvas, (byte) 0));
	}

	/**
	 * The check argument is ignored by this default, and likewise in touchesBlockedTile and
	 * collectTileTypes.
	 */
	boolean isInView(Canvas3 canvas, int check) {
		return this.isVisible(canvas);
	}

	boolean hasBlockedTile() {
		int column = ((int) this.transform.position.x >> 9) - -1364756509 * this.source.originX + -1285107209 * this.source.originZ;
		int row = this.source.originZ * -1285107209 + (((int) this.transform.position.z >> 9) - 35199951 * this.source.originY);
		// Both axes are bounded by blockedTiles.length, so the grid is treated as square. A
		// position outside it counts as not blocked.
		return column >= 0 && column < this.source.blockedTiles.length && row >= 0 && row < this.source.blockedTiles.length
				&& this.source.blockedTiles[column][row];
	}

	boolean touchesBlockedTile(int check) {
		return this.hasBlockedTile();
	}

	/** The distinct tile types stacked under the entity, up to four; the unused places are cleared. */
	int gatherTileTypes(TileType[] types) {
		int count = 0;
		long stack = this.source.tileStacks[this.plane][(int) this.transform.position.x >> 9][(int) this.transform.position.z >> 9];
		entries:
		for (; stack != 0L && count < 4; stack >>>= 16) {
			TileType type = this.source.tileEntries[(int) (stack & 65535L) - 1].tile;
			for (int known = 0; known < count; ++known) {
				if (types[known] == type) {
					// A repeated type is skipped, but its entry is still shifted out.
					continue entries;
				}
			}
			types[count++] = type;
		}
		// Clearing the rest keeps types from an earlier call from lingering in the caller's array.
		for (int slot = count; slot < 4; ++slot) {
			types[slot] = null;
		}
		return count;
	}

	int collectTileTypes(TileType[] types, int check) {
		return this.gatherTileTypes(types);
	}
}
