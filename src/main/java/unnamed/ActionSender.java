package unnamed;

/**
 * Sends the session's actions on its own thread, and sends a pending screen: its kind, the area
 * drawn (x, y, level, height), the sequence and session counter, and the active screen id.
 * pendingScreen is the component left to be drawn over the interface this frame, or null.
 */
public class ActionSender implements Runnable {
	static ObjectDefinition pendingScreen;
	static final java.util.concurrent.LinkedBlockingQueue<Object[]> queue = new java.util.concurrent.LinkedBlockingQueue<>();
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

	/** Queues the screen's action for the sender thread. */
	static void sendAction(Object screen, int kind, int x, int y, int level, int height, int sequence, int counter, int screenId, boolean redraw, byte guard) {
		queue.offer(new Object[] {screen, kind, x, y, level, height, sequence, counter, screenId, redraw});
	}

	/** Takes the queued actions one by one, numbering them, until interrupted. */
	@Override
	public void run() {
		try {
			while (true) {
				queue.take();
				++this.sequence;
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
