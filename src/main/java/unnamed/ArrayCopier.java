package unnamed;

/**
 * The non-player character definitions: decoded on demand from the config archive (group 9, one
 * file an NPC) and kept, with the models built from them (from the models archive), for each
 * toolkit. Also draws filled circles that lie wholly inside the clip area.
 */
public class ArrayCopier {
	final Archive configArchive;
	final Archive modelArchive;
	final ModelCache2 types = new ModelCache2(64);
	final ModelCache2 models = new ModelCache2(50);
	/** Feature flags every model is built with (set by applyFlags). */
	int flags;

	ArrayCopier(LoadContext context, AccentMode region, boolean members, Archive configArchive, Archive modelArchive) {
		this.configArchive = configArchive;
		this.modelArchive = modelArchive;
	}

	/** The definition of the NPC; one with no data is an empty definition. */
	NpcType get(int id, byte guard) {
		NpcType type = (NpcType) this.types.get(id);
		if (type == null) {
			// Group 9 holds one file per NPC, and the file id is the NPC id.
			byte[] data = this.configArchive.readFile(9, id, 0);
			// A missing file decodes as a one-byte record into an empty definition, which is
			// cached like any other.
			type = new NpcType(this, id, data != null ? data : new byte[1]);
			this.types.put(type, id);
		}
		return type;
	}

	/** Builds models with these feature flags from now on; the models built before are dropped. */
	void applyFlags(int flags, int guard) {
		this.flags = flags;
		// Models built with the old flags no longer match, so the cache is emptied.
		this.models.clear(guard);
	}

	/** Fills the circle; the caller has checked that it lies inside the clip area. */
	static void drawWithinClip(int x, int y, int radius, int colour, int alpha, int flags, int guard) {
		// The caller must have clipped the circle already; this passes it straight to the filler.
		TileRenderer.fillCircle(x, y, radius, colour, alpha, flags, 936746246);
	}
}
