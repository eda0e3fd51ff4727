package unnamed;

/** Rebuilds what a player shows over its head once its appearance's colour block changed. */
public class Updater {

	static void update(Player player, int guard) {
		// Made on the first update; later updates only replace its data.
		if (player.renderModel == null) {
			player.renderModel = new RenderModel();
		}
		// The order is A, B, C, E, D, then the head icon, each decoded from its stored form.
		player.renderModel.data = new int[] {player.colourA * -1641592403, player.colourB * 762280215, player.colourC * 1202921919,
				player.colourE * 296100347, player.colourD * -1632517179, player.headIcon * 1759589057};
	}
}
