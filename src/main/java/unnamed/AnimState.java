package unnamed;

/**
 * An animation an entity plays: the sequence (FlagTable.animations) by id, -1 for none, the cycles
 * left before it starts, and the frame it has reached (read as frame * 1871077885). A model is
 * posed with it on a copy.
 */
public class AnimState {

	int id = -1;
	int delay;
	int frame;
	/**
	 * The frames the animation draws from (requests.buffer[index], read as index * 1813544867) and
	 * the placement it is drawn at; both unset until a frame set is given.
	 */
	RequestSender requests;
	int index;
	Placement placement;

	/**
	 * The level reached with the given experience: one more than the ExperienceTable thresholds it
	 * has passed, up to 99 (120 with extended).
	 */
	static int transform(int experience, boolean extended, int guard) {
		int cap = extended ? 120 : 99;
		int level = 1;
		// xpTable[level - 1] is the experience needed to pass the level. Zero experience gives 1,
		// and exactly xpTable[0] gives 2. The cap ends the loop even when experience passes every
		// threshold.
		while (level < cap && experience >= ExperienceTable.xpTable[level - 1]) {
			++level;
		}
		return level;
	}

	boolean hasAnim(int guard) {
		return this.id != -1;
	}

	/** Whether the animation has started (its delay is over). */
	boolean isPlaying(short guard) {
		return this.id != -1 && this.delay == 0;
	}

	/** The sequence played, or null when there is none. */
	SequenceType getInfo(int guard) {
		// -1 is tested first, so the sequence table is never asked for id -1.
		return this.id == -1 ? null : FlagTable.animations.get(this.id, 0);
	}

	void setAnim(int id, int guard) {
		this.id = id;
		// A new animation starts at once from its first frame, and any delay left is dropped.
		this.delay = 0;
		this.frame = 0;
	}

	/** The feature flags a model needs to be posed: none without an animation. */
	int flagsFor(int guard) {
		return this.id == -1 ? 0 : 7;
	}

	/** Whether the sequence's data is in (always, without an animation). */
	boolean isReady(int guard) {
		// An unset animation needs no data, so it never holds up loading.
		return this.id == -1 || this.getInfo(0) != null;
	}

	/** Poses the model (a copy the caller owns) with the sequence. */
	void apply(Model2 model, int offset, byte guard) {
		SequenceType sequence = this.getInfo(0);
		if (sequence != null) {
			model.applySequence(sequence);
		}
	}
}
