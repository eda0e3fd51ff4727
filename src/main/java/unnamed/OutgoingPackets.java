package unnamed;

/** Packet kinds that interface code sends (see Network for the others). */
public class OutgoingPackets {
	/** Closes the open modal interfaces; no body. */
	static final Network closeModal = new Network(20);
	/** A private chat message: a 2-byte body length, the recipient's name, the compressed text. */
	static final Network privateMessage = new Network(21);

	/** Adds a name to the friend list: the name's encoded length (a byte), then the name. */
	static final Network addEntry = new Network(23);
}
