package unnamed;

/**
 * Per-variable flags: which values a session reset keeps, and the change flags each global slot
 * adds to the client's pending set when it is written. The load makes both, a slot for each entry
 * definition; no data gives a slot change flags, so they stay 0.
 */
public class ObjectFlags {
	/**
	 * Both are null until the load makes them, and both are indexed by entry definition.
	 */
	static boolean[] retained;
	static int[] slotFlags;
}
