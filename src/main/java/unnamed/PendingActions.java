package unnamed;

/** The queued agent actions (AgentActions) not yet carried out; a session reset drops them. */
public class PendingActions {

	static LinkedQueue queue = new LinkedQueue();

	static void clear(int guard) {
		// Swaps in a new queue instead of emptying the old one. Anyone still holding the old queue
		// keeps its entries.
		queue = new LinkedQueue();
	}
}
