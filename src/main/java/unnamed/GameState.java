package unnamed;

/**
 * Tells whether the client is in game (state 12).
 */
public class GameState {
	static boolean isReady(byte guard) {
		// Passes the decoded game state. SessionChecker decides which states count as active.
		return SessionChecker.isActive(client.gameState * -157648817, 0);
	}
}
