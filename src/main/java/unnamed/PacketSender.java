package unnamed;

import java.util.zip.CRC32;

/**
 * Sends small action packets on the game connection, and computes the CRC-32 of data.
 */
public class PacketSender {
	/** Sends an action: its value (the action's option or slot) and an extra int, -1 for none. */
	static void send(Network type, int value, int extra, Entity target, int guard) {
		OutgoingPacket packet = ModelLoader2.createPacket(type, client.connection.outCipher, 0);
		// The body is six bytes: value as a short, then extra as an int.
		packet.buffer.writeShort(value, 0);
		packet.buffer.writeInt(extra, 0);
		client.connection.send(packet, (byte) 0);
	}

	/** The CRC-32 of the first length bytes of data. */
	static int computeCrc(byte[] data, int length, byte guard) {
		CRC32 crc = new CRC32();
		crc.update(data, 0, length);
		// getValue is in 0 to 2^32-1. The cast keeps the low 32 bits, so a CRC of 2^31 or more
		// comes out negative.
		return (int) crc.getValue();
	}
}
