package unnamed;

/**
 * Which of the native engines the client runs on. reset, when the native support library is
 * missing, leaves only the pure-Java one; pollState gives the load state to report.
 */
public class LoaderEngine {
	static final int NATIVE = 1;
	static final int JAVA_ONLY = 2;

	static LoaderEngine engine = new LoaderEngine();

	int state = NATIVE;

	void reset(int guard) {
		// Nothing here sets NATIVE again, so pollState then reports JAVA_ONLY for good.
		this.state = JAVA_ONLY;
	}

	int pollState(int guard) {
		return this.state;
	}
}
