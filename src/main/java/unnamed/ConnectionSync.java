package unnamed;

import java.io.IOException;

/** Brings the kept connections up to date: writes out what each has queued. */
public class ConnectionSync {
	/** Flushes every working connection; one whose write fails is marked failed. */
	static void update(int guard) {
		for (Packet connection : client.connections) {
			// Connections already marked failed are skipped, so they are never flushed here again.
			if (!connection.failed && connection.getStream(guard) != null) {
				try {
					connection.flush(guard);
				} catch (IOException e) {
					connection.failed = true;
				}
			}
		}
	}
}
