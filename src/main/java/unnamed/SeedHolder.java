package unnamed;

/**
 * The login seeds (four random ints sent to the server and keying the opcode ciphers), the
 * selected world index and when it last changed, the world value scripts read, and the closing
 * of opened interface entries. Stored encoded: read index * 217083121, worldValue * -397633893.
 */
public class SeedHolder {
	/**
	 * Null until a login sets them; reset clears them again.
	 */
	static int[] seeds;
	static int index;
	static long changeTime;
	static int worldValue;

	/** Forgets the seeds of the last login. */
	static void reset(byte guard) {
		seeds = null;
	}

	/** Closes an opened interface entry: it leaves the open-entry table. */
	static void close(Javascript entry, boolean unload, boolean notify, byte guard) {
		// Closing only unlinks the entry.
		entry.unlink(0);
	}
}
