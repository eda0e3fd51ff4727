package unnamed;

/**
 * The object types (items) and their loader: a loader decodes each type on first use from its file
 * in group 10 of the config archive (file id: the type id) and keeps it. A type has its model, its
 * size (the height its pile takes, read as size * -2095045119), the types it is drawn as from an amount on
 * (countTypes[i] from countAmounts[i]), its value (read as count * -29446193), the id of the
 * follower it brings when worn (read as modelId * 367372891), the models worn by men and women, and
 * its values of the item value kinds (paramIds[i] has paramValues[i]). The loader's count is the
 * number of type ids its group has (read as count * 602785513).
 */
public class ItemDefinitions {
	/** The player model definitions, built at start. */
	static PlayerModels playerModels;

	final Archive archive;
	final ModelCache2 types;
	final int id;
	int model = -1;
	int size;
	int[] countTypes;
	int[] countAmounts;
	int count;
	int modelId;
	int maleModel = -1;
	int femaleModel = -1;
	int[] paramIds;
	int[] paramValues;

	ItemDefinitions(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
		this.types = new ModelCache2(64);
		this.id = -1;
		// The loader's count holds the type-id count; on a type, the same field holds the value
		// (opcode 3).
		this.count = archive.getFileCount(10, 0) * -1381928615;
	}

	ItemDefinitions(ItemDefinitions loader, int id) {
		this.archive = loader.archive;
		this.types = loader.types;
		this.id = id;
	}

	/**
	 * A missing file still gives a type with defaults (model -1), and that type is kept until
	 * flush.
	 */
	ItemDefinitions get(int id, int guard) {
		ItemDefinitions type;
		// Reading and decoding happen outside this lock, so lookups are not held up while a file
		// decodes.
		synchronized (this.types) {
			type = (ItemDefinitions) this.types.get(id);
		}
		if (type == null) {
			type = new ItemDefinitions(this, id);
			byte[] data;
			synchronized (this.archive) {
				data = this.archive.readFile(10, id, 0);
			}
			if (data != null) {
				type.decode(new ByteStream(data));
			}
			synchronized (this.types) {
				// The arguments are the value first, then the key.
				this.types.put(type, id);
			}
		}
		return type;
	}

	/**
	 * Reads the opcodes up to 0: 1, the model; 2, the size; 3, the value (an int); 4, the follower;
	 * 5 and 6, the models worn by men and by women; 10, a count type and the amount it is drawn from
	 * (all unsigned shorts but the value; the count types in rising amounts); 11, the values of
	 * value kinds (an unsigned byte count, then each kind as an unsigned short and its value as an int).
	 */
	void decode(ByteStream in) {
		for (int opcode = in.readUnsignedByte(0); opcode != 0; opcode = in.readUnsignedByte(0)) {
			if (opcode == 1) {
				this.model = in.readUnsignedShort(0);
			} else if (opcode == 2) {
				this.size = in.readUnsignedShort(0) * -1434199551;
			} else if (opcode == 3) {
				this.count = in.readInt(0) * -1382811857;
			} else if (opcode == 4) {
				this.modelId = in.readUnsignedShort(0) * -1814333997;
			} else if (opcode == 5) {
				this.maleModel = in.readUnsignedShort(0);
			} else if (opcode == 6) {
				this.femaleModel = in.readUnsignedShort(0);
			} else if (opcode == 10) {
				// Each opcode 10 adds one pair, so countTypes and countAmounts always keep the
				// same length.
				int count = this.countTypes == null ? 0 : this.countTypes.length;
				this.countTypes = java.util.Arrays.copyOf(this.countTypes == null ? new int[0] : this.countTypes, count + 1);
				this.countAmounts = java.util.Arrays.copyOf(this.countAmounts == null ? new int[0] : this.countAmounts, count + 1);
				this.countTypes[count] = in.readUnsignedShort(0);
				this.countAmounts[count] = in.readUnsignedShort(0);
			} else if (opcode == 11) {
				// A later opcode 11 replaces the earlier values; a count of 0 leaves empty arrays.
				int count = in.readUnsignedByte(0);
				this.paramIds = new int[count];
				this.paramValues = new int[count];
				for (int index = 0; index < count; ++index) {
					this.paramIds[index] = in.readUnsignedShort(0);
					this.paramValues[index] = in.readInt(0);
				}
			} else {
				// An unknown opcode stops the decode, because its data length cannot be known.
				throw new RuntimeException("object type " + this.id + " opcode " + opcode);
			}
		}
	}

	/**
	 * The model of amount of this type, made by the toolkit with the flags: the count type with the
	 * highest amount not above it is drawn instead. Null while its data is not loaded.
	 */
	Model2 getModel(ByteSource2 toolkit, int flags, int amount, ModelOverrides overrides, AnimState animation, int spread, int tilt,
			int radius, int jitter, int guard) {
		// This walks from the highest amount down and relies on rising amounts. For example, with
		// amounts {2, 5}, an amount of 4 draws countTypes[0] and an amount of 1 draws this type.
		for (int index = this.countAmounts == null ? -1 : this.countAmounts.length - 1; index >= 0; --index) {
			if (amount >= this.countAmounts[index]) {
				// The count type is drawn with amount 1, so its own count types from 2 on are not
				// used.
				return this.get(this.countTypes[index], guard).getModel(toolkit, flags, 1, overrides, animation, spread, tilt, radius, jitter, guard);
			}
		}
		ModelData data = this.model == -1 ? null : ModelData.load(FileStore.modelArchive, this.model, 0);
		return data == null ? null : toolkit.createModel(data, flags, 0, 64, 768);
	}

	/** The type's value of the value kind, or the kind's default when the type has none. */
	int getValue(int kind, int defaultValue, int guard) {
		// The first matching kind wins; null paramIds gives the default.
		for (int index = 0; this.paramIds != null && index < this.paramIds.length; ++index) {
			if (this.paramIds[index] == kind) {
				return this.paramValues[index];
			}
		}
		return defaultValue;
	}

	/** Drops the types kept, so each is decoded (and its model made) again on its next use. */
	void flush(int guard) {
		synchronized (this.types) {
			this.types.clear(guard);
		}
	}

	/** Whether the data of the model worn by women (or men) is in the model archive; true for none. */
	boolean isAvailable(boolean female, ModelOverrides overrides, int guard) {
		int model = female ? this.femaleModel : this.maleModel;
		// A type with no worn model never holds up a build that waits on this check.
		return model == -1 || FileStore.modelArchive.checkEntryAt(model, (byte) 0);
	}

	/** The data of the model worn by women (or men); null for none. */
	ModelData getModelData(boolean female, ModelOverrides overrides, int guard) {
		int model = female ? this.femaleModel : this.maleModel;
		return model == -1 ? null : ModelData.load(FileStore.modelArchive, model, 0);
	}

	String text; // the type's name, as a quick-chat value shows it (OverlayRenderer); null while its data gives none
}
