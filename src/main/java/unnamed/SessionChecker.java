package unnamed;

/**
 * Whether a game state is in game (state 12), where the game connection is the active one.
 */
public class SessionChecker {
	static boolean isActive(int gameState, int guard) {
		// Every other value, such as loading or login, counts as not active.
		return gameState == 12;
	}
}
