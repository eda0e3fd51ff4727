package unnamed;

/**
 * Drops the game connection after a packet the client cannot read: the connection is closed and,
 * unless the world is kept for a reconnect, what the server had placed in it is forgotten.
 */
public class ConnectionHandler {
	static void reset(boolean keepWorld, byte guard) {
		// With no connection open the world is still reset.
		if (client.connection != null) {
			client.connection.close(742285462);
		}
		if (!keepWorld) {
			client.groundItems.clear(0);
			client.spotAnims.clear(0);
			// A fresh queue rather than a clear, so every pending projectile is dropped.
			client.projectiles = new LinkedQueue();
			if (client.world != null) {
				client.world.state = WorldState.INACTIVE;
			}
		}
	}
}
