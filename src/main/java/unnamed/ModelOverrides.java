package unnamed;

/**
 * A player's appearance: the part in each slot (an item as id | 1 << 30, a body kit as
 * (id - 256) | 1 << 31, 0 for none), each worn item's customisation, the colour chosen in each of
 * the ten colour groups (indices), whether the body is female, and the npc the player is
 * transformed into (read as transformId * -1475564805; -1 for none). It builds the player's model
 * from them. The statics hold the colour choices of each group (variants[group][0] lists them,
 * variants[group][k] the colours replacing ModelTables.parts[group][k]; empty while no palettes are
 * loaded), the archive of the appearance data, the game state setter and the line plotter of the
 * texture ops.
 */
public class ModelOverrides {

	/**
	 * This stays empty until palettes load, so the recolour loop in buildModel does nothing until
	 * then.
	 */
	static short[][][] variants = new short[0][][];

	static Archive archive;

	/**
	 * The cache holds up to 260 models, since put gives each one weight 1.
	 */
	static final ModelCache2 models = new ModelCache2(260);

	int stance;
	int[] parts;
	Layer[] layers;
	int[] indices;
	boolean female;
	int transformId = -172675123;

	/** Takes a decoded appearance block. */
	void apply(int stance, int[] parts, Layer[] layers, int[] colours, boolean female, int transformId, int guard) {
		this.stance = stance;
		this.parts = parts;
		this.layers = layers;
		this.indices = colours;
		this.female = female;
		this.transformId = transformId * 172675123;
	}

	/** A key for the model of this appearance, from its parts, colours, sex and transform. */
	long hash() {
		// Each part is fed to the table-driven CRC as four bytes, high byte first.
		long crc = -1L;
		for (int part : this.parts) {
			for (int shift = 24; shift >= 0; shift -= 8) {
				crc = crc >>> 8 ^ ByteStream.crcTable[(int) ((crc ^ part >>> shift) & 255L)];
			}
		}
		for (int colour : this.indices) {
			// Only the low byte of each colour index is used, so indices 1 and 257 hash alike.
			crc = crc >>> 8 ^ ByteStream.crcTable[(int) ((crc ^ colour) & 255L)];
		}
		crc = crc >>> 8 ^ ByteStream.crcTable[(int) ((crc ^ (this.female ? 1 : 0)) & 255L)];
		// The transform fills the high 32 bits, and a transform of -1 sets every one of them.
		return crc ^ (long) (this.transformId * -1475564805) << 32;
	}

	/**
	 * The player's model for the toolkit with the given flags, posed by the animations given; null
	 * while a part's data is not in yet. A transformed player is drawn as its npc. Rest-pose models
	 * are cached by hash and shared; an animated one is a copy.
	 */
	Model2 buildModel(ByteSource2 cl, int flags, FrameSet frames, Map2 map, ArrayCopier npcs, ItemDefinitions items, FrameRunner animations,
			ModelContext context, AnimState anim, EquipState equip, short[] recolours, short[] retextures, int yaw, boolean highDetail,
			Layouts layout, byte guard) {
		// A transformed player skips the appearance cache entirely.
		if (this.transformId * -1475564805 != -1) {
			return npcs.get(this.transformId * -1475564805, (byte) 0).buildModel(cl, flags, context, equip != null ? equip : anim, null, (byte) 0);
		}
		// The toolkit id is mixed into the key so that each toolkit caches its own model.
		long key = this.hash() ^ (long) cl.id;
		Model2 model = (Model2) models.get(key);
		// A cached model that lacks flags asked for is rebuilt with the old and new flags merged.
		if (model == null || cl.combineMask(model.getFlags(), flags) != 0) {
			if (model != null) {
				flags = cl.mergeFlags(flags, model.getFlags());
			}
			ModelData[] data = new ModelData[this.parts.length];
			for (int slot = 0; slot < this.parts.length; ++slot) {
				int part = this.parts[slot];
				// Bit 30 marks an item, and the part > 0 check excludes values that also have bit
				// 31 set.
				if ((part & 1073741824) != 0 && part > 0) {
					ItemDefinitions item = items.get(part & 1073741823, 0);
					if (!item.isAvailable(this.female, null, 0)) {
						// Any part not yet loaded makes the result null. Nothing is cached, so the
						// next call tries again.
						return null;
					}
					data[slot] = item.getModelData(this.female, null, 0);
				} else if (part < 0) {
					// Clearing bit 31 leaves id - 256, as the slot encoding gives it.
					data[slot] = ItemDefinitions.playerModels.getKitModel(part & Integer.MAX_VALUE, 0);
					if (data[slot] == null) {
						return null;
					}
				}
			}
			// Empty slots (0) stay null and are skipped by the joining constructor.
			model = cl.createModel(new ModelData(data, data.length), flags, 64, 850, 0);
			for (int group = 0; group < this.indices.length && group < variants.length; ++group) {
				for (int k = 0; k < ModelTables.parts[group].length && k < variants[group].length; ++k) {
					// A colour index past a variant's list leaves that colour unchanged.
					if (this.indices[group] < variants[group][k].length) {
						model.recolor(ModelTables.parts[group][k], variants[group][k][this.indices[group]]);
					}
				}
			}
			for (int slot = 0; slot < this.layers.length; ++slot) {
				if (this.layers[slot] != null) {
					this.layers[slot].apply(model);
				}
			}
			// The flags are set after recolouring and layers but before caching, so the cached
			// model reports what it was built with.
			model.setFlags(flags);
			models.put(model, key);
		}
		// Unposed requests get the shared cached model, so callers must not change it.
		if (anim == null && equip == null && recolours == null && retextures == null) {
			return model;
		}
		// Posing works on a copy, so the cached model stays at rest.
		Model2 posed = model.copy((byte) 1, flags, true);
		// The entries are read as from, to pairs, and an odd trailing entry is ignored.
		for (int i = 0; recolours != null && i + 1 < recolours.length; i += 2) {
			posed.recolor(recolours[i], recolours[i + 1]);
		}
		for (int i = 0; retextures != null && i + 1 < retextures.length; i += 2) {
			posed.retexture(retextures[i], retextures[i + 1]);
		}
		if (anim != null) {
			anim.apply(posed, 0, (byte) 0);
		}
		if (equip != null) {
			equip.apply(posed, 0, (byte) 0);
		}
		return posed;
	}

	/** The player's model for an interface component, posed by the animation given. */
	Model2 buildModel(ByteSource2 cl, int flags, FrameSet frames, ArrayCopier npcs, ItemDefinitions items, Map2 map, ModelContext context,
			AnimState anim, byte guard) {
		// Interface models use the global animation set and layout, with no recolours or
		// retextures.
		return this.buildModel(cl, flags, frames, map, npcs, items, FlagTable.animations, context, anim, null, null, null, 0, true,
				Layouts.current, guard);
	}

	/**
	 * The player's model posed by two sequences at once (an interface's pair of animations, either
	 * 65535 or -1 for none), time cycles in, after the animation given.
	 */
	Model2 buildPairModel(ByteSource2 cl, int flags, FrameSet frames, Map2 map, AnimState anim, int first, int second, int time, int guard) {
		Model2 model = this.buildModel(cl, flags, frames, map, SceneType.defaultHandler, Definitions.items, FlagTable.animations,
				UiConstants.provider, anim, null, null, null, 0, true, Layouts.current, (byte) 0);
		if (model == null) {
			return null;
		}
		// With an animation, buildModel already returned a copy. Without one, the result is the
		// shared cached model, so it is copied first.
		Model2 posed = anim == null ? model.copy((byte) 1, flags, true) : model;
		for (int id : new int[] {first, second}) {
			if (id != 65535 && id != -1) {
				AnimState pose = new AnimState();
				pose.setAnim(id, 0);
				// Both sequences are set to the same time.
				pose.frame = time * -1891531947;
				pose.apply(posed, 0, (byte) 0);
			}
		}
		return posed;
	}

	/** Sets the client's game state. */
	static void setGameState(int state, byte guard) {
		client.gameState = state * 917085871;
	}

	/** Draws a one-pixel line in the colour into the 2-D target's rows (ScanlineBuffer.rows), clipped to them. */
	static void plot(int x0, int y0, int x1, int y1, int colour, int guard) {
		int[][] rows = ScanlineBuffer.rows;
		int dx = Math.abs(x1 - x0);
		// This is Bresenham's line algorithm with dy negated, so one error term serves all eight
		// octants. For example, (0,0) to (3,1) gives dx 3, dy -1 and an initial error of 2.
		int dy = -Math.abs(y1 - y0);
		int stepX = x0 < x1 ? 1 : -1;
		int stepY = y0 < y1 ? 1 : -1;
		int error = dx + dy;
		while (true) {
			// Clipping happens per pixel, so a line lying wholly off the target still walks every
			// step.
			if (y0 >= 0 && y0 < rows.length && x0 >= 0 && x0 < rows[y0].length) {
				rows[y0][x0] = colour;
			}
			if (x0 == x1 && y0 == y1) {
				return;
			}
			int twice = 2 * error;
			// Both steps can happen in one pass, which makes a diagonal move.
			if (twice >= dy) {
				error += dy;
				x0 += stepX;
			}
			if (twice <= dx) {
				error += dx;
				y0 += stepY;
			}
		}
	}
}
