package unnamed;

/**
 * A named array of ints scripts read: decoded from opcodes (0 ends, 1 the name, 2 a count and
 * that many ints).
 */
public class NamedDefinition {
	String name;
	int[] entries;

	static NamedDefinition decode(ByteStream stream) {
		NamedDefinition definition = new NamedDefinition();
		// An opcode may repeat, and a later one overwrites the earlier value.
		for (int opcode = stream.readUnsignedByte(0); opcode != 0; opcode = stream.readUnsignedByte(0)) {
			if (opcode == 1) {
				definition.name = stream.readString(0);
			} else if (opcode == 2) {
				// The count is an unsigned short, so there are at most 65535 entries.
				definition.entries = new int[stream.readUnsignedShort(0)];
				for (int index = 0; index < definition.entries.length; ++index) {
					definition.entries[index] = stream.readInt(0);
				}
			} else {
				// An unknown opcode stops decoding, since its length cannot be skipped.
				throw new IllegalStateException("named definition opcode " + opcode);
			}
		}
		return definition;
	}
}
