package unnamed;

/**
 * The definitions of the actors a cutscene places, and their loader: a loader decodes each
 * definition from its archive on first use (id: group id >>> 8, file id & 255) and keeps it. A
 * definition has its models, its config (read as configId * -2049392581, the config listing the
 * models its parts need), its size in tiles (read as tileSize * 1781045813) and its radius in
 * tiles (read as tileRadius * -1115885697).
 */
public class WidgetDef {
	final Archive archive;
	final ModelCache2 definitions;
	int configId;
	/**
	 * Size 1 tile by default, stored encoded.
	 */
	int tileSize = 1 * 1339910173;
	int tileRadius;
	int[] models;

	WidgetDef(Archive archive) {
		this.archive = archive;
		this.definitions = new ModelCache2(64);
	}

	/**
	 * Shares the loader's archive and cache; its models start null.
	 */
	WidgetDef(WidgetDef loader) {
		this.archive = loader.archive;
		this.definitions = loader.definitions;
	}

	WidgetDef getDefinition(int id, byte guard) {
		WidgetDef definition;
		synchronized (this.definitions) {
			definition = (WidgetDef) this.definitions.get(id);
		}
		if (definition == null) {
			definition = new WidgetDef(this);
			byte[] data;
			synchronized (this.archive) {
				// Id 257 reads group 1, file 1.
				data = this.archive.readFile(id >>> 8, id & 255, 0);
			}
			if (data != null) {
				// A missing file keeps the defaults: size 1, radius 0, no models.
				definition.decode(new ByteStream(data));
			}
			synchronized (this.definitions) {
				// Cached even when empty, so a missing file is not asked for again.
				this.definitions.put(definition, id);
			}
		}
		return definition;
	}

	/**
	 * Reads the opcodes up to 0: 1, the models (an unsigned byte count, then each as an unsigned
	 * short); 2, the config (an unsigned short); 3, the size and 4, the radius (unsigned bytes).
	 */
	void decode(ByteStream in) {
		// Opcode 0 ends the definition. An unknown opcode throws, since the reader cannot tell how
		// many bytes to skip.
		for (int opcode = in.readUnsignedByte(0); opcode != 0; opcode = in.readUnsignedByte(0)) {
			if (opcode == 1) {
				// The count is an unsigned byte, so there are at most 255 models.
				this.models = new int[in.readUnsignedByte(0)];
				for (int index = 0; index < this.models.length; ++index) {
					this.models[index] = in.readUnsignedShort(0);
				}
			} else if (opcode == 2) {
				// Stored encoded, like the fields read with the multipliers in the class comment.
				this.configId = in.readUnsignedShort(0) * -1410066189;
			} else if (opcode == 3) {
				this.tileSize = in.readUnsignedByte(0) * 1339910173;
			} else if (opcode == 4) {
				this.tileRadius = in.readUnsignedByte(0) * 445829247;
			} else {
				throw new RuntimeException("actor opcode " + opcode);
			}
		}
	}

	/** True once the data of every model of its own is in the model archive. */
	boolean isCached(int guard) {
		// A definition with no models counts as cached.
		for (int index = 0; this.models != null && index < this.models.length; ++index) {
			if (!FileStore.modelArchive.checkEntryAt(this.models[index], (byte) 0)) {
				return false;
			}
		}
		return true;
	}
}
