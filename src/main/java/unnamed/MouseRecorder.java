package unnamed;

import java.util.ArrayDeque;

/**
 * Input events recorded by the client's listeners; flushPending hands them to the next update
 * sent (client.pendingUpdates, client.pendingCount read as pendingCount * 692297869).
 */
public class MouseRecorder {
	static final ArrayDeque<PendingUpdate> recorded = new ArrayDeque<PendingUpdate>();

	static synchronized void record(int id, long time) {
		recorded.addLast(new PendingUpdate(id, time));
	}

	static synchronized void flushPending(byte guard) {
		int count = 0;
		// A flush takes at most the array's length, and the rest wait for the next flush.
		while (count < client.pendingUpdates.length && !recorded.isEmpty()) {
			// Slots past count keep older entries, so only the first count entries are valid.
			client.pendingUpdates[count++] = recorded.pollFirst();
		}
		client.pendingCount = count * 503259717;
	}
}
