package unnamed;

/**
 * Sends a script's message to the game service: its kind (the operand) and a value.
 */
public class MouseHandler_Sub3 {
	static final MouseHandler_Sub3 handler = new MouseHandler_Sub3();

	void dispatch(int kind, int value, int guard) {
		OutgoingPacket packet = ModelLoader2.createPacket(Network.valuePacket, client.connection.outCipher, 0);
		packet.buffer.writeShort(kind, 0);
		packet.buffer.writeInt(value, 0);
		client.connection.send(packet, (byte) 0);
	}
}
