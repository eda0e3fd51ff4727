package unnamed;

/**
 * Builds the hint arrow drawn at the local player, and holds the submenu's left edge (read as
 * subMenuX * 525209859), the item value kinds, the model cache of the player models, the names
 * table, and the size masks of the allocation rings (masks[n] = 2^n - 1).
 */
public class ScrollState {

	static int subMenuX;

	/**
	 * The item value kinds (params) by id (entries): one file each in group 11 of the model archive,
	 * coded as 1 and an int (the value an item without its own has: size, read as size * -843483837),
	 * 0 at the end; decoded on first use and kept.
	 */
	static final ScrollState entries = new ScrollState();

	final java.util.HashMap<Integer, ScrollState> kinds = new java.util.HashMap<Integer, ScrollState>();

	int size;

	/**
	 * Synchronized because every caller shares kinds, which is a plain HashMap.
	 */
	synchronized ScrollState get(int id, byte guard) {
		ScrollState kind = this.kinds.get(id);
		if (kind == null) {
			kind = new ScrollState();
			// When the file is missing, the kind keeps size 0.
			byte[] data = DefaultModel.modelFile.readFile(11, id, 0);
			if (data != null) {
				ByteStream stream = new ByteStream(data);
				// Code 0 ends the record; only code 1 carries data, and any other code is read as
				// a bare code.
				for (int code = stream.readUnsignedByte(0); code != 0; code = stream.readUnsignedByte(0)) {
					if (code == 1) {
						kind.size = stream.readInt(0) * 932560747;
					}
				}
			}
			// Stored even when the file is missing, so it is never read a second time.
			this.kinds.put(id, kind);
		}
		return kind;
	}

	static ModelCache3 modelCache3;

	static String[] names;

	static final int[] masks = BitBuffer.BIT_MASKS;

	/**
	 * The hint arrow: a flat arrow pointing along yaw, tilted with the player's model (pitch, roll,
	 * lift) and raised height units above it; null for a height of -1 (no arrow).
	 */
	static Model2 create(ByteSource2 cl, int yaw, int pitch, int roll, int lift, int height, int guard) {
		if (height == -1) {
			return null;
		}
		ModelData arrow = new ModelData(13, 7, 3);
		// The shaft is 64 wide and runs from 0 to 192; the head is 192 wide at 192 with its tip at
		// 320; all of it is shifted 256 forward below.
		int[][] points = {{-32, 0}, {32, 0}, {32, 192}, {-32, 192}, {-96, 192}, {96, 192}, {0, 320}};
		for (int i = 0; i < points.length; ++i) {
			arrow.vertexX[i] = points[i][0];
			// Every vertex sits at -height, so the arrow is flat.
			arrow.vertexY[i] = -height;
			arrow.vertexZ[i] = points[i][1] + 256;
		}
		arrow.faceA[0] = 0; arrow.faceB[0] = 1; arrow.faceC[0] = 2;
		arrow.faceA[1] = 0; arrow.faceB[1] = 2; arrow.faceC[1] = 3;
		arrow.faceA[2] = 4; arrow.faceB[2] = 5; arrow.faceC[2] = 6;
		for (int face = 0; face < 3; ++face) {
			arrow.faceColour[face] = (short) 0x3ff;
		}
		Model2 model = cl.createModel(arrow, 7, 64, 768, 0);
		// Yaw always applies; pitch, roll and lift apply only when nonzero, in that order.
		model.rotateY(yaw);
		if (pitch != 0) {
			model.rotateX(pitch);
		}
		if (roll != 0) {
			model.rotateZ(roll);
		}
		if (lift != 0) {
			model.offset(0, lift, 0);
		}
		return model;
	}
}
