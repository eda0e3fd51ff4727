package unnamed;

/**
 * An animation slot of a cutscene: the actor it plays on and the ticks left before it starts.
 */
public class ActorSlot {
	Actor actor;
	int delay;
	boolean playing;
	int frame;

	/** Puts the actor in this slot; it starts after the delay. */
	void assign(Actor actor, int delay, int guard) {
		this.actor = actor;
		this.delay = delay;
		this.playing = true;
		this.frame = 0;
	}

	/** Starts (again, from the first frame when restart is set) after the delay. */
	void start(int delay, boolean restart, int guard) {
		this.delay = delay;
		this.playing = true;
		if (restart) {
			this.frame = 0;
		}
	}
}
