package unnamed;

/** Milliseconds that never run backwards, even when the system clock is set back. */
public class Clock {
	static long last;
	static long correction;

	static synchronized long now(byte guard) {
		long time = System.currentTimeMillis();
		if (time < last) {
			// Adding the backward step to correction makes the returned time equal the previous
			// one instead of dropping.
			correction += last - time;
		}
		last = time;
		return time + correction;
	}

	/** Samples the clock, so a backward step is caught at once. */
	static void tick(byte guard) {
		now(guard);
	}
}
