package unnamed;

/** Counts ticks up to a period: expired once the period is reached, until reset. */
public class Countdown {
	final int period;
	int elapsed;

	Countdown(int period) {
		this.period = period;
	}

	void advance(int ticks, byte guard) {
		this.elapsed += ticks;
	}

	boolean isExpired(int guard) {
		// A period of 0 or less is expired from the start.
		return this.elapsed >= this.period;
	}

	void reset(int guard) {
		this.elapsed = 0;
	}
}
