package unnamed;

/**
 * Holds the chat archive and whether chat has been set up (LOAD_M).
 */
public class Chat {
	static Archive chatFile;
	static boolean ready;

	static void reset(boolean ready, int guard) {
		Chat.ready = ready;
	}
}
