package unnamed;

/**
 * Lets the other background threads run between two passes of a service thread.
 */
public class BackgroundTasks {
	static void process(Object owner, int guard) {
		// Only a hint to the scheduler: it may return at once, and owner and guard play no part.
		Thread.yield();
	}
}
