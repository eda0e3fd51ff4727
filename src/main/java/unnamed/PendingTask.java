package unnamed;

/**
 * A task waiting to run (CacheUtil.flushPendingLists runs queue, then deferredQueue): what it does
 * is its kind's; deferred tells it that it comes from deferredQueue.
 */
public abstract class PendingTask extends Node {
	/**
	 * Both queues are static and shared by every task kind.
	 */
	static LinkedQueue queue = new LinkedQueue();
	static LinkedQueue deferredQueue = new LinkedQueue();

	abstract void run(boolean deferred);
}
