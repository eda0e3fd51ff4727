package unnamed;

/**
 * The loading screen's state: the one made at the end of the load steps becomes active; screen is
 * the one shown, while one is. A state counts the progress it shows and can be reset to none.
 */
public class LoadingState {

	static LoadingState active;

	static LoadingState screen;

	int progress;

	static LoadingState create(int guard) {
		// Each call replaces the active state, starting it at progress 0.
		active = new LoadingState();
		return active;
	}

	/** The state in force: the active one, or this while none is. */
	LoadingState current(byte guard) {
		// This falls back to this state while none is active.
		return active != null ? active : this;
	}

	void reset(int guard) {
		this.progress = 0;
	}
}
