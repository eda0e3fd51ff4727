package unnamed;

/**
 * Sends a dragged component dropped on another to the game service (dropPacket: the source's
 * packed id and slot, then the target's, each id an int and each slot a short, -1 for none).
 */
public class PlayerActions {

	static final Network dropPacket = new Network(22);

	static void handleDrop(ObjectDefinition source, ObjectDefinition target, int guard) {
		// Sends only when the decoded game state is 12. In any other state the drop is not sent.
		if (client.gameState * -157648817 == 12) {
			OutgoingPacket packet = ModelLoader2.createPacket(dropPacket, client.connection.outCipher, 0);
			// Ids and slots are decoded before writing, so the body carries plain values: 4 + 2 +
			// 4 + 2 = 12 bytes.
			packet.buffer.writeInt(source.packedKey * 1758440859, 0);
			packet.buffer.writeShort(source.hashId * -1293164209, 0);
			packet.buffer.writeInt(target.packedKey * 1758440859, 0);
			packet.buffer.writeShort(target.hashId * -1293164209, 0);
			client.connection.send(packet, (byte) 0);
		}
	}
}
