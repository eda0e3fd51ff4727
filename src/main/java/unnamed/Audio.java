package unnamed;

/**
 * The client's defaults record, read from group 2 of the archive file, and the audio output the
 * loading screen plays through. The record is an opcode stream ending with 0:
 * 1 = table A (byte count, ints), 2 = table B (byte count, ints), 3 = two ints (b count, entry
 * index), 4 = int (sprite id waited for), 5 = int (interface id). The ints are stored encoded.
 */
public class Audio {
	static AbstractMixer audioDevice;

	int[] tableA;
	int[] tableB;
	/** Stored encoded: read it as bCount * 1447029941; -1 = unset. */
	int bCount = -1 * 1308008861;
	/** Stored encoded: read it as entryIndex * 1630459889; -1 = unset. */
	int entryIndex = -1 * 297744657;
	/** Stored encoded: read it as dId * -1007583709; -1 = none. */
	int dId = -1 * -238411381;
	/** Stored encoded: read it as archiveId * 344351133. */
	int archiveId;

	Audio(Archive archive) {
		// Without the record, every field keeps its unset default.
		byte[] data = archive.loadFile(2, 0);
		if (data == null) {
			return;
		}
		ByteStream stream = new ByteStream(data);
		// Opcode 0 ends the record. Opcodes other than 1 to 5 are read with no operands.
		for (int opcode = stream.readUnsignedByte(0); opcode != 0; opcode = stream.readUnsignedByte(0)) {
			if (opcode == 1 || opcode == 2) {
				// The count is one unsigned byte, so a table holds at most 255 ints.
				int[] table = new int[stream.readUnsignedByte(0)];
				for (int index = 0; index < table.length; index++) {
					table[index] = stream.readInt(0);
				}
				if (opcode == 1) {
					this.tableA = table;
				} else {
					this.tableB = table;
				}
			} else if (opcode == 3) {
				// bCount and entryIndex are always given together, in that order.
				this.bCount = stream.readInt(0) * 1308008861;
				this.entryIndex = stream.readInt(0) * 297744657;
			} else if (opcode == 4) {
				this.dId = stream.readInt(0) * -238411381;
			} else if (opcode == 5) {
				this.archiveId = stream.readInt(0) * 573451445;
			}
		}
	}
}
