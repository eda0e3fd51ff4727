package unnamed;

/**
 * A location type: the models of each shape it is drawn in (modelTypes[i] is the shape whose
 * models are models[i]), the colours and textures it replaces (and those a customisation may
 * replace), its overlay type (read as overlayType * 1945113745), whether its models may be
 * cached and tinted, and the flags the server sets on it.
 */
public class TileDef extends Node {
	int id;
	int[] modelTypes;
	int[][] models;
	short[] recolors;
	short[] recolorsTo;
	short[] retextures;
	short[] retexturesTo;
	int overlayType;
	boolean cacheable = true;
	boolean tinted;
	int flags;
	/** The list the type is kept in; its models are made with the list's feature flags too. */
	final TileLoader list;

	TileDef(int id, TileLoader list) {
		this.id = id * 2083556253;
		this.list = list;
	}

	/**
	 * Reads the type's opcodes up to 0: 1, the shapes (count, then for each its shape, its model
	 * count and the models); 2, the overlay type; 3, not cacheable; 4, tinted; 40, the colours
	 * (count, then each colour and its replacement); 41, the textures (the same).
	 */
	void decode(ByteStream in) {
		for (int opcode = in.readUnsignedByte(0); opcode != 0; opcode = in.readUnsignedByte(0)) {
			if (opcode == 1) {
				int count = in.readUnsignedByte(0);
				this.modelTypes = new int[count];
				this.models = new int[count][];
				for (int index = 0; index < count; ++index) {
					this.modelTypes[index] = in.readUnsignedByte(0);
					this.models[index] = new int[in.readUnsignedByte(0)];
					for (int model = 0; model < this.models[index].length; ++model) {
						this.models[index][model] = in.readUnsignedShort(0);
					}
				}
			} else if (opcode == 2) {
				this.overlayType = in.readUnsignedByte(0) * -23188367;
			} else if (opcode == 3) {
				this.cacheable = false;
			} else if (opcode == 4) {
				this.tinted = true;
			} else if (opcode == 40 || opcode == 41) {
				int count = in.readUnsignedByte(0);
				short[] from = new short[count];
				short[] to = new short[count];
				for (int index = 0; index < count; ++index) {
					from[index] = (short) in.readUnsignedShort(0);
					to[index] = (short) in.readUnsignedShort(0);
				}
				if (opcode == 40) {
					this.recolors = from;
					this.recolorsTo = to;
				} else {
					this.retextures = from;
					this.retexturesTo = to;
				}
			} else {
				throw new RuntimeException("loc type " + this.id * 456741557 + " opcode " + opcode);
			}
		}
	}

	void applyFlags(int value, int guard) {
		this.flags = value;
	}

	/**
	 * The type's model for a shape (shape 11 takes shape 10's) and rotation (quarter turns), made
	 * by the toolkit with the flags from all the shape's models, in the customisation's models,
	 * colours and textures where it has them; null when the type has no model for the shape or its
	 * data is not loaded yet.
	 */
	ModelResult buildModel(ByteSource2 toolkit, int flags, int shape, int rotation, HeightMap ground, HeightMap above, int x, int y,
			int z, boolean shadow, LocCustomisation customisation, byte guard) {
		if (shape == WidgetType.TYPE_ELEVEN.id * -447623837) {
			shape = WidgetType.TYPE_TEN.id * -447623837;
		}
		int index = -1;
		for (int type = 0; this.modelTypes != null && type < this.modelTypes.length; ++type) {
			if (this.modelTypes[type] == shape) {
				index = type;
			}
		}
		if (index < 0) {
			return null;
		}
		int[] ids = customisation != null && customisation.models != null ? customisation.models : this.models[index];
		ModelData[] parts = new ModelData[ids.length];
		for (int part = 0; part < ids.length; ++part) {
			parts[part] = ModelData.load(FileStore.modelArchive, ids[part], 0);
			if (parts[part] == null) {
				return null;
			}
		}
		if (parts.length == 0) {
			return null;
		}
		ModelData data = parts.length == 1 ? parts[0] : new ModelData(parts, parts.length);
		Model2 model = toolkit.createModel(data, flags | this.list.modelFlags, 0, 64, 768);
		short[] colours = customisation != null && customisation.recolors != null ? customisation.recolors : this.recolorsTo;
		for (int colour = 0; this.recolors != null && colour < this.recolors.length; ++colour) {
			model.recolor(this.recolors[colour], colours[colour]);
		}
		short[] textures = customisation != null && customisation.retextures != null ? customisation.retextures : this.retexturesTo;
		for (int texture = 0; this.retextures != null && texture < this.retextures.length; ++texture) {
			model.retexture(this.retextures[texture], textures[texture]);
		}
		if ((rotation & 3) != 0) {
			model.rotateY((rotation & 3) * 4096);
		}
		return new ModelResult(model, null);
	}
}
