package unnamed;

/**
 * The current step of the start-up load, and the handler of the requested action and its
 * volume: the pending action id, its delay and volume, taken up by the one that plays it.
 */
public class ActionHandler {
	/** The step StateLoader.processState runs next. */
	static LoginState current = LoginStates.INIT;
	static ActionHandler handler;
	/**
	 * -1 means no action is pending.
	 */
	static int pendingId = -1;
	static int pendingDelay;
	/**
	 * Starts at full volume, the top of the 0..255 range, until reset sets another.
	 */
	static int volume = 255;

	/** The texts the session sends (connection.sendKey gives the one for a language). */
	Strings connection;
	/** Stored encoded: read it as index * -1823432171. */
	int index;

	/** Requests the action (-1 = none). */
	static void handle(int id, int guard) {
		pendingId = id;
		// A request without a delay clears any delay left from an earlier request.
		pendingDelay = 0;
	}

	/** Requests the action after the given delay. */
	static void handle(int id, int delay, byte guard) {
		pendingId = id;
		// Each request replaces the pending one; nothing is queued behind it.
		pendingDelay = delay;
	}

	/** Sets the pending action and its volume (0..255). */
	static void reset(int id, int volume, byte guard) {
		pendingId = id;
		pendingDelay = 0;
		ActionHandler.volume = volume;
	}
}
