package unnamed;

/**
 * The start-up load's state: the steps in order, each archive's share of the archive-download
 * progress, the loading-screen archive, tasks and loop, and the session's worker thread.
 */
public class Session {
	/** The load steps in the order they run. */
	static final LoginState[] states = {LoginStates.INIT, LoginStates.POST_INIT, LoginStates.LOAD_A, LoginStates.LOAD_B,
			LoginStates.LOAD_C, LoginStates.LOAD_H, LoginStates.LOAD_D, LoginStates.LOAD_E, LoginStates.LOAD_F, LoginStates.LOAD_G,
			LoginStates.LOAD_I, LoginStates.LOAD_N, LoginStates.LOAD_J, LoginStates.LOAD_K, LoginStates.LOAD_L, LoginStates.LOAD_M,
			LoginStates.WAIT_FOR};
	/**
	 * Percent share of each archive (by FileKind code) in the download step. Only one of the two
	 * loading-screen archives (codes 0 and 1) is opened, so the open archives total 100.
	 */
	static final int[] weights = {2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			2, 2, 2, 2, 2, 2, 2};
	/** The download progress seen when the download step started (stored encoded: read it as offset * -548060533; -1 = none yet). */
	static int offset = -1 * -612920029;
	static Archive sessionFile;
	static PackIndex packIndex;
	static LoadTask[] tasks;
	/** The loading-screen loop and the thread it runs on. */
	static Dialogs loop;
	static Thread thread;
	/** Size of the loading-screen archive (stored encoded: read it as state * 555186639). */
	static int state;
	static String localName;
	static ActionSender sender;
	/** Stored encoded: read it as sequence * 5211395135025405195L. */
	static long sequence;

	/** Forgets the recorded session state. */
	static void flush(byte guard) {
		// Only state is cleared; the other fields keep their values. Zero stays zero under the
		// encoding, so state reads back as 0.
		state = 0;
	}
}
