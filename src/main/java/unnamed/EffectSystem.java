package unnamed;

/**
 * The particle effects of a component's model: it runs from the cycle it was created on, takes the
 * model's emitters and effectors each update and queues itself on the toolkit to be drawn; it is
 * finished once the model has neither.
 */
public class EffectSystem {
	int startCycle;
	int cycle;
	boolean paused;
	Emitter[] emitters;
	Effector[] effectors;
	boolean finished;

	static EffectSystem create(int cycle, boolean paused) {
		EffectSystem system = new EffectSystem();
		system.startCycle = cycle;
		system.cycle = cycle;
		system.paused = paused;
		return system;
	}

	/** Advances to the cycle (unless paused) with the model's current emitters and effectors. */
	void update(ByteSource2 svr, int cycle, Emitter[] emitters, Effector[] effectors, boolean paused) {
		this.paused = paused;
		if (!paused) {
			// While paused the cycle stays where it was, which freezes the effect.
			this.cycle = cycle;
		}
		this.emitters = emitters;
		this.effectors = effectors;
		// This is checked on every update, so a model that gets emitters back is queued again.
		this.finished = emitters == null && effectors == null;
		if (!this.finished) {
			// The system is queued only while it has something left to draw.
			svr.pushEffect(this);
		}
	}
}
