package unnamed;

/**
 * Carries out a chosen menu entry: sends it to the game service (Network.menuAction: the action
 * and id as shorts, the key as a long, the two argument ids as ints, and the click as two shorts)
 * and closes the menu.
 */
public class MenuActions {

	static void invoke(CacheNode entry, int x, int y, int guard) {
		// The entry is sent only in game state 12; in any other state the menu still closes.
		if (client.gameState * -157648817 == 12) {
			OutgoingPacket packet = ModelLoader2.createPacket(Network.menuAction, client.connection.outCipher, 0);
			packet.buffer.writeShort(entry.action * -172481765, 0);
			packet.buffer.writeShort(entry.id * 628938891, 0);
			// The key is written whole as a long, after the two shorts.
			packet.buffer.writeLong(entry.key * 8865075300337729633L, 0);
			packet.buffer.writeInt(entry.primaryId, 0);
			packet.buffer.writeInt(entry.secondaryId, 0);
			packet.buffer.writeShort(x, 0);
			packet.buffer.writeShort(y, 0);
			client.connection.send(packet, (byte) 0);
		}
		RenderState.closeMenu(0);
	}
}
