package unnamed;

import java.util.ArrayDeque;

/** Work deferred until a client script asks for it to be done (ObjectSettings.flushIfFlagged). */
public class Scheduler {
	static Scheduler instance = new Scheduler();

	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

	/** Runs the deferred work, in the order it was deferred. */
	void flush(int guard) {
		// Tasks added while flushing run in the same flush.
		for (Runnable task; (task = this.tasks.poll()) != null;) {
			task.run();
		}
	}
}
