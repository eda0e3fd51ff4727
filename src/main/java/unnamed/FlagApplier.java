package unnamed;

/**
 * The client's state flags, by bit number, set as loading and the interfaces reach each stage
 * (nothing in the client reads them, so none are kept);
 * also holds the flag archive and table B of the defaults record.
 */
public class FlagApplier {
	/**
	 * Both apply methods are empty, so calling them changes no state and keeps nothing.
	 */
	static Archive flagFile;
	static int[] tableB;

	/** Told that the flag is set. */
	static void apply(int flag, byte guard) {
	}

	/** Told that the two flags are set or cleared. */
	static void apply(int first, boolean firstOn, int second, boolean secondOn, int guard) {
	}
}
