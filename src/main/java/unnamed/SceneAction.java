package unnamed;

/**
 * One action of a cutscene, read from the scene's stream: every action starts with the tick at
 * which it runs, then its own fields. execute runs it (activate is the same step without the
 * guard); release and deactivate undo what it holds; isReady and isComplete tell whether the data
 * it needs is loaded.
 */
public abstract class SceneAction {
	final int tick;

	SceneAction(ByteStream stream) {
		// Every record starts with its tick; a subclass reads its own fields after this.
		this.tick = stream.readUnsignedShort(-1331056149);
	}

	public abstract void execute(int guard);

	public abstract void activate();

	/** An action that holds nothing has nothing to release. */
	void release(int guard) {
	}

	void deactivate() {
	}

	/** An action that needs no data is always ready. */
	boolean isReady(int guard) {
		// A subclass that needs data overrides this, or it runs as soon as its tick comes.
		return true;
	}

	boolean isComplete() {
		return true;
	}
}
