package unnamed;

/**
 * A delta of the settings record (RecordStore): the changes it holds, read from a stream in order
 * until a kind 0 (each a kind byte and its body: 1 NamedPacket adds an entry, 2 LogPacket removes
 * an extra name, 3 ClockSyncPacket sets a long value, 4 OptionPacket sets the options), and
 * applied to the record in the same order. It is the outer instance of its changes.
 */
public class PacketContainer {
	final LinkedQueue changes = new LinkedQueue();

	PacketContainer(ByteStream reader) {
		// Kind 0 ends the list. Any kind other than 1 to 4 throws, with the kind as its message,
		// and no further changes are read.
		for (int kind = reader.readUnsignedByte(0); kind != 0; kind = reader.readUnsignedByte(0)) {
			Packet2 change;
			if (kind == 1) {
				change = new NamedPacket(this);
			} else if (kind == 2) {
				change = new LogPacket(this);
			} else if (kind == 3) {
				change = new ClockSyncPacket(this);
			} else if (kind == 4) {
				change = new OptionPacket(this);
			} else {
				throw new RuntimeException("" + kind);
			}
			change.read(reader);
			// Changes are kept in the order they were read.
			this.changes.addLast(change, 0);
		}
	}

	void applyTo(RecordStore store) {
		// Applies the changes in the order they were read, so a later change to the same value
		// wins.
		for (Packet2 change = (Packet2) this.changes.first((byte) 0); change != null; change = (Packet2) this.changes.next(0)) {
			change.apply(store, 0);
		}
	}
}
