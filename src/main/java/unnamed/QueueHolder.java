package unnamed;

/** Two queues the logout reset replaces with empty ones. */
public class QueueHolder {

	/**
	 * The reset swaps in new queues, so anyone still holding an old queue keeps its entries.
	 */
	static LinkedQueue primary = new LinkedQueue();

	static LinkedQueue secondary = new LinkedQueue();
}
