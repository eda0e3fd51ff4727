package unnamed;

/**
 * The particles of one particle effect, in the order they were emitted.
 */
public class ModelCache {
	/**
	 * The queue is final, so it is shared for the effect's whole life and never replaced.
	 */
	final LinkedQueue entries = new LinkedQueue();
}
