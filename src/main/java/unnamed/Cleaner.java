package unnamed;

/**
 * Clears a player's colour block when an appearance block comes without one: the colours and head
 * icon go back to none and nothing is shown over the player's head.
 */
public class Cleaner {

	static void clear(Player player, byte guard) {
		// Each constant is the stored encoding of that field's none value, not the value itself.
		player.colourB = -1301630631;
		player.colourC = -620613183;
		player.colourE = -193708339;
		player.colourD = -18006797;
		player.headIcon = -528817217;
		player.renderModel = null;
	}
}
