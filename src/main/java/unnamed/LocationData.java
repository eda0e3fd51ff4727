package unnamed;

/**
 * A location's definition in its archive: its id (read as id * -124048145), the entries of its
 * parts, its size (read as size * 167411973), its flags and its variant (read as
 * variant * -564559373). An empty one stands for a definition with no file.
 */
public class LocationData {
	int id;
	int[] parts;
	int size;
	boolean flags;
	int variant;

	/**
	 * Reads the opcodes up to 0: 1, the id (an unsigned short); 2, the parts (an unsigned byte
	 * count, then an unsigned short each); 3, the size (an unsigned short); 4, the flag set; 5, the
	 * variant (an unsigned byte).
	 */
	void decode(ByteStream in, byte guard) {
		// Opcode 0 ends the definition; every other opcode must be 1 to 5.
		for (int opcode = in.readUnsignedByte(0); opcode != 0; opcode = in.readUnsignedByte(0)) {
			if (opcode == 1) {
				// Stored multiplied; read it as the class comment says. A repeated opcode
				// overwrites the earlier value.
				this.id = in.readUnsignedShort(0) * 760840719;
			} else if (opcode == 2) {
				// A count of 0 gives an empty array, not null. A second opcode 2 replaces the
				// parts.
				this.parts = new int[in.readUnsignedByte(0)];
				for (int index = 0; index < this.parts.length; ++index) {
					this.parts[index] = in.readUnsignedShort(0);
				}
			} else if (opcode == 3) {
				this.size = in.readUnsignedShort(0) * -1624824883;
			} else if (opcode == 4) {
				// Opcode 4 carries no payload; its presence alone sets the flag.
				this.flags = true;
			} else if (opcode == 5) {
				this.variant = in.readUnsignedByte(0) * 1356529467;
			} else {
				// An unknown opcode aborts the decode, and the fields read before it stay set.
				throw new RuntimeException("location opcode " + opcode);
			}
		}
	}
}
