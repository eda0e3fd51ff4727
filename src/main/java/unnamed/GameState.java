package unnamed;

/**
 * Moves the client to a game state and tells whether it is in game (state 12).
 */
public class GameState {
	static void set(int state, byte guard) {
		client.gameState = state * 917085871;
	}

	static boolean isReady(byte guard) {
		return client.gameState * -157648817 == 12;
	}
}
