package unnamed;

/** A task repeated on a timer (client.linkList): complete runs each time the timer expires. */
public abstract class PendingLink {
	final Countdown timer;

	PendingLink(int period) {
		// timer is final, so the task keeps this one countdown for its whole life.
		this.timer = new Countdown(period);
	}

	abstract void complete(int guard);
}
