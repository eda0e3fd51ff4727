package unnamed;

/** The client's long variables by id (each a Long, null while never set). */
public class VarStore {
	/**
	 * Ids 0 to 2047; each slot is a Long or null.
	 */
	static Object[] values = new Object[2048];
}
