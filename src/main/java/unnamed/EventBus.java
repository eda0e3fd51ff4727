package unnamed;

/**
 * The handlers that receive the client's events, in the order they were added.
 */
public class EventBus {
	/**
	 * One static queue for the whole client. Handlers stay in the order they were added.
	 */
	static LinkedQueue handlers = new LinkedQueue();
}
