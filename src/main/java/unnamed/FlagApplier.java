package unnamed;

/**
 * The client's state flags, by bit number, set as loading and the interfaces reach each stage;
 * also holds the flag archive and table B of the defaults record.
 */
public class FlagApplier {
	static Archive flagFile;
	static int[] tableB;
	static int flags;

	/** Sets the flag. */
	static void apply(int flag, byte guard) {
		flags |= 1 << flag;
	}

	/** Sets or clears the two flags. */
	static void apply(int first, boolean firstOn, int second, boolean secondOn, int guard) {
		flags = firstOn ? flags | 1 << first : flags & ~(1 << first);
		flags = secondOn ? flags | 1 << second : flags & ~(1 << second);
	}
}
