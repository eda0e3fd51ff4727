package unnamed;

/**
 * Restarts the start-up load from its first step.
 */
public class Bootstrap {
	/** Moves the load back to its first step; with full set the saved download base is dropped too. */
	static void start(boolean full, byte guard) {
		// The load goes back to its first step whatever full says; full only adds the reset below.
		ActionHandler.current = LoginStates.INIT;
		if (full) {
			Session.offset = -1 * -612920029;
		}
	}
}
