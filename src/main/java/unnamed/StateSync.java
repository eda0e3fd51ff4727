package unnamed;

/** The hand-over of the music player the sound device mixes (SessionData.active). */
public class StateSync {
	/** Hands over to the given player; without replace, a player already in use is kept. */
	static void update(boolean replace, SessionData player, byte guard) {
		// replace forces the swap; otherwise a player is set only when none is active.
		if (replace || SessionData.active == null) {
			SessionData.active = player;
		}
	}
}
