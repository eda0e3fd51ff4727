package unnamed;

/**
 * Holds the chat archive; told when chat has been set up (LOAD_M), which nothing reads back.
 */
public class Chat {
	static Archive chatFile;

	/**
	 * Changes no state, so callers may call it at any time.
	 */
	static void reset(boolean ready, int guard) {
	}
}
