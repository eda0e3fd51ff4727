package unnamed;

/**
 * A keyed definition of an EntryCache: its params, ints (ScriptCounter) and strings
 * (ServerMessage) by 24-bit key. Its file is a list of opcodes ending with 0; opcode 249 holds the
 * params: a count, then for each a string flag byte, the key (medium) and the value (int or
 * string).
 */
public class ClassLookup {
	EntryCache owner;
	/** Read as id * -2104765763. */
	int id;
	NodeTable params;

	void decode(ByteStream stream, byte guard) {
		// Read opcodes until the 0 terminator; any opcode other than 249 is rejected as unknown.
		for (int opcode; (opcode = stream.readUnsignedByte(0)) != 0; ) {
			if (opcode != 249) {
				throw new RuntimeException("opcode " + opcode);
			}
			int count = stream.readUnsignedByte(0);
			// The table is sized once, from the first 249 block; a later block adds to the same
			// table.
			if (this.params == null) {
				// Bucket count is rounded up to a power of two, e.g. 5 params give 8.
				this.params = new NodeTable(BitUtil.nextPowerOfTwo(count, (byte) 0));
			}
			for (int index = 0; index < count; ++index) {
				boolean isString = stream.readUnsignedByte(0) == 1;
				int key = stream.readMedium(0);
				// Value first, key second, as NodeTable.put takes them.
				this.params.put(isString ? new ServerMessage(stream.readString(0)) : new ScriptCounter(stream.readInt(0)), key);
			}
		}
	}

	/** Leaves every entry with a param table, empty where the file had none. */
	void finishDecode(short guard) {
		if (this.params == null) {
			this.params = new NodeTable(1);
		}
	}
}
