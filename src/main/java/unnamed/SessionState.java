package unnamed;

/**
 * Whether the session is busy with a world change (no checks meanwhile), and the counter scripts
 * read (stored encoded: read counter * 158866617).
 */
public class SessionState {
	static boolean busy;
	static int counter;

	static boolean isBusy(int guard) {
		// Returns the flag only; the argument plays no part.
		return busy;
	}
}
