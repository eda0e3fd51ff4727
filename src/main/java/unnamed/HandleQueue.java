package unnamed;

/**
 * The handles waiting to be released.
 */
public class HandleQueue {
	/**
	 * One queue for the whole client, created when the class loads.
	 */
	static final NodeQueue pending = new NodeQueue();
}
