package unnamed;

/** One of the client's six status slots: its state (0 idle, 1 pending, 2 done). */
public class StatusSlot {

	/**
	 * Starts at 0, idle.
	 */
	int state;

	int getState(byte guard) {
		return this.state;
	}
}
