package unnamed;

/**
 * Makes the login packet: the login block is sent before any cipher is keyed, so it carries no
 * opcode and its first byte is the login mode.
 */
public class PacketFactory {

	static OutgoingPacket createLoginPacket(int guard) {
		// Returns a new, empty packet on each call, with no opcode written.
		return new OutgoingPacket();
	}
}
