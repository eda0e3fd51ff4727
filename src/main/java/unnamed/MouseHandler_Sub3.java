package unnamed;

/**
 * Sends a script's message to the game service: its kind (the operand) and a value.
 */
public class MouseHandler_Sub3 {
	static final MouseHandler_Sub3 handler = new MouseHandler_Sub3();

	void dispatch(int kind, int value, int guard) {
		// This always sends the value packet, and the guard is not used.
		PacketSender.send(Network.valuePacket, kind, value, null, 0);
	}
}
