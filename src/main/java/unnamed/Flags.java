package unnamed;

/** A client flag sent to the server when it changes (DataStore.sendUpdates), and bit tests. */
public class Flags {
	static boolean enabled;

	/** Clears the flag. */
	static void clear(int guard) {
		enabled = false;
	}

	/** True when bit 0 of value is set. */
	static boolean isSet(int value, int guard) {
		// Only the lowest bit counts: 3 gives true, 2 gives false.
		return (value & 1) != 0;
	}
}
