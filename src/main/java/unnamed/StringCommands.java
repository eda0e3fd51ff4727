package unnamed;

/** Commands that client scripts give with string arguments. */
public class StringCommands {
	/** Sends the message to the player with the name, as a private chat message. */
	static void execute(String name, String message, int guard) {
		OutgoingPacket packet = ModelLoader2.createPacket(OutgoingPackets.privateMessage, client.connection.outCipher, guard);
		// A zero short is reserved first; writeLength later gets the byte count written after it.
		packet.buffer.writeShort(0, 0);
		// start is the offset just past the reserved short, read through the buffer's multiplier.
		int start = packet.buffer.offset * 643422169;
		packet.buffer.writeString(name, 0);
		BufferUtil.writeString(packet.buffer, message, (byte) 0);
		packet.buffer.writeLength(packet.buffer.offset * 643422169 - start, 0);
		client.connection.send(packet, (byte) 0);
	}
}
