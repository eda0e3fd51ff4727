package unnamed;

/**
 * A renderable's queued movement action: the current action id (-1 for none), whether it is
 * still running (busy), and the next action waiting behind it.
 */
public class ActionQueue {
	boolean busy;
	int current = -1;
	int next = -1;
	boolean interrupt;

	/** Queues the action: it replaces the current one at once when restart is set or none runs. */
	void push(int action, boolean interrupt, boolean restart, byte guard) {
		this.interrupt = interrupt;
		// With nothing running, the action starts at once even without restart; otherwise it waits
		// in next.
		if (restart || this.current == -1) {
			this.current = action;
			// Starting at once drops whatever was waiting, so an old next never follows the new
			// action.
			this.next = -1;
		} else {
			// Only one action can wait: a second push replaces the first.
			this.next = action;
		}
	}

	/** The running action id. */
	int getArg(short guard) {
		return this.current;
	}

	/** True while there is an action to go on with. */
	boolean canAdvance(int guard) {
		return this.current != -1;
	}
}
