package unnamed;

/**
 * An animation slot of a cutscene: the actor it plays on and the ticks left before it starts.
 */
public class ActorSlot {
	Actor actor;
	int delay;

	/** Puts the actor in this slot; it starts after the delay. */
	void assign(Actor actor, int delay, int guard) {
		this.actor = actor;
		this.delay = delay;
	}

	/** Starts (again) after the delay. */
	void start(int delay, boolean restart, int guard) {
		// restart is not read: the delay is always replaced.
		this.delay = delay;
	}
}
