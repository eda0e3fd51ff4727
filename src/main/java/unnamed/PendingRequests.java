package unnamed;

/**
 * The requests waiting to be sent, in two queues, with the time they were last reset and whether
 * the shared state must be rebuilt.
 */
public class PendingRequests {
	static RecordCache primaryQueue = new RecordCache();
	static RecordCache secondaryQueue = new RecordCache();
	/** Stored encoded, as written by the reset. */
	static long timestamp;
	/**
	 * False by default, so nothing is rebuilt until it is set.
	 */
	static boolean dirty;
}
