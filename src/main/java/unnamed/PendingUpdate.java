package unnamed;

/** An input event waiting to be sent (DataStore.sendUpdates): its id and when it happened (ms). */
public class PendingUpdate {
	final int id;
	/**
	 * In milliseconds. Both fields are final, so a queued update never changes.
	 */
	final long time;

	PendingUpdate(int id, long time) {
		this.id = id;
		this.time = time;
	}

	long getTime(byte guard) {
		return this.time;
	}

	int getId(int guard) {
		return this.id;
	}
}
