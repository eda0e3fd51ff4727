package unnamed;

/**
 * A non-player character's definition, as ArrayCopier decodes it: its body and head models with
 * the colour and texture replacements applied to both (its name is read past), its size in tiles (height, read as
 * height * 1781045813) and whether it casts a shadow.
 * Opcodes (0 ends): 1 a count (u8) and that many body model ids (u16); 2 the name (string);
 * 12 the size (u8); 40 a count (u8) and that many recolour pairs, 41 retexture pairs (u16 from,
 * u16 to); 60 a count (u8) and that many head model ids (u16); 93 no shadow.
 */
public class NpcType {
	final ArrayCopier list;
	final int id;
	int[] models;
	int[] headModels;
	short[] recolorFrom;
	short[] recolorTo;
	short[] retextureFrom;
	short[] retextureTo;
	/**
	 * Equal to the encoding of 1 that opcode 12 uses (n * 1339910173), so the size defaults to 1
	 * tile.
	 */
	int height = 1339910173;
	boolean drawsShadow = true;

	NpcType(ArrayCopier list, int id, byte[] data) {
		this.list = list;
		this.id = id;
		ByteStream buf = new ByteStream(data);
		// Opcodes are read until 0. A repeated opcode replaces the earlier list.
		for (int opcode = buf.readUnsignedByte(0); opcode != 0; opcode = buf.readUnsignedByte(0)) {
			if (opcode == 1 || opcode == 60) {
				int[] ids = new int[buf.readUnsignedByte(0)];
				for (int index = 0; index < ids.length; ++index) {
					ids[index] = buf.readUnsignedShort(0);
				}
				if (opcode == 1) {
					this.models = ids;
				} else {
					this.headModels = ids;
				}
			} else if (opcode == 2) {
				// The string is read only to move the stream past it.
				buf.readString(0);
			} else if (opcode == 12) {
				this.height = buf.readUnsignedByte(0) * 1339910173;
			} else if (opcode == 40 || opcode == 41) {
				short[] from = new short[buf.readUnsignedByte(0)];
				short[] to = new short[from.length];
				for (int index = 0; index < from.length; ++index) {
					// A u16 is narrowed to short, so 65535 is kept as -1.
					from[index] = (short) buf.readUnsignedShort(0);
					to[index] = (short) buf.readUnsignedShort(0);
				}
				if (opcode == 40) {
					this.recolorFrom = from;
					this.recolorTo = to;
				} else {
					this.retextureFrom = from;
					this.retextureTo = to;
				}
			} else if (opcode == 93) {
				this.drawsShadow = false;
			} else {
				// An unknown opcode has an unknown length, so parsing cannot go on.
				throw new IllegalStateException("npc opcode " + opcode);
			}
		}
	}

	/** The head model (chat head), posed by the animation; null while its data is not available. */
	Model2 buildModel(ByteSource2 svr, int flags, ModelContext context, AnimState anim, ColorTable colors, byte guard) {
		// Head models are cached under kind 1.
		return this.build(svr, flags, this.headModels, 1, anim);
	}

	/** The whole body model, posed by the animation; null while its data is not available. */
	Model2 buildDetailedModel(ByteSource2 svr, int flags, Layout layout, ModelContext context, AnimState anim, Object extraA,
			Object extraB, Object extraC, int extraCount, ColorTable colors, int guard) {
		// Body models are cached under kind 0, apart from the head.
		return this.build(svr, flags, this.models, 0, anim);
	}

	/**
	 * Builds the model from the parts (or reuses the one the list cached for this toolkit), with
	 * the recolours and retextures applied, then poses a copy with the animation.
	 */
	Model2 build(ByteSource2 svr, int flags, int[] parts, int kind, AnimState anim) {
		if (parts == null) {
			return null;
		}
		int wanted = flags | this.list.flags;
		if (anim != null) {
			wanted |= anim.flagsFor(0);
		}
		// One cache entry per toolkit, NPC and kind. Example: toolkit id 3, NPC 5, head gives (3
		// << 40) | 10 | 1.
		long key = (long) (svr.id * -1192292045) << 40 | (long) this.id << 1 | kind;
		Model2 model = (Model2) this.list.models.get(key);
		// A cached model is rebuilt when it lacks a capability that is now wanted.
		if (model == null || svr.combineMask(model.getCapabilities(), wanted) != 0) {
			if (model != null) {
				// The old model's capabilities are merged in, so the rebuild still serves the
				// earlier callers.
				wanted = svr.mergeFlags(wanted, model.getCapabilities());
			}
			ModelData[] data = new ModelData[parts.length];
			for (int index = 0; index < parts.length; ++index) {
				data[index] = ModelData.load(this.list.modelArchive, parts[index], 0);
				if (data[index] == null) {
					// The model is missing while any part is still unavailable; nothing is cached
					// then.
					return null;
				}
				if (data[index].version < 13) {
					// Parts older than version 13 are upgraded before merging.
					data[index].upgrade(2);
				}
			}
			// A single part is used directly rather than merged.
			ModelData merged = data.length == 1 ? data[0] : new ModelData(data, data.length);
			// The extra flag bits are set only when there are recolour or retexture lists.
			model = svr.createModel(merged, wanted | (this.recolorFrom != null ? 0x4000 : 0) | (this.retextureFrom != null ? 0x8000 : 0),
					GraphicsConfig.level * 902763355, 64, 768);
			for (int index = 0; this.recolorFrom != null && index < this.recolorFrom.length; ++index) {
				model.recolor(this.recolorFrom[index], this.recolorTo[index]);
			}
			for (int index = 0; this.retextureFrom != null && index < this.retextureFrom.length; ++index) {
				model.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
			// The unposed model is what gets cached, with its replacements applied.
			this.list.models.put(model, key);
		}
		if (anim != null) {
			// Posing works on a copy, so the cached model stays unposed.
			model = model.copy((byte) 1, wanted, true);
			anim.apply(model, 0, (byte) 1);
		}
		return model;
	}
}
