package unnamed;

/**
 * Sends the session's actions on its own thread, and sends a pending screen: its kind, the area
 * drawn (x, y, level, height), the sequence and session counter, and the active screen id.
 * pendingScreen is the component left to be drawn over the interface this frame, or null.
 */
public class ActionSender implements Runnable {
	static ObjectDefinition pendingScreen;
	/** The last screen sent (sendAction's arguments in order), or null. */
	static Object[] lastAction;
	long sequence;
	Object key;
	int index;
	ActionHandler handler;

	void init(long sequence, Object key, int index, ActionHandler handler, int guard) {
		this.sequence = sequence;
		this.key = key;
		this.index = index;
		this.handler = handler;
	}

	/** Sends the screen to be drawn over the interface: it is the last action sent. */
	static void sendAction(Object screen, int kind, int x, int y, int level, int height, int sequence, int counter, int screenId, boolean redraw, byte guard) {
		// Arguments are boxed in parameter order, so index 0 is the screen and index 9 is redraw.
		// Each call replaces the previous array.
		lastAction = new Object[] {screen, kind, x, y, level, height, sequence, counter, screenId, redraw};
	}

	/**
	 * The sender thread (LocationLoader.startWorkerThread, which nothing calls, starts it); nothing
	 * shows what it sends.
	 */
	@Override
	public void run() {
	}
}
