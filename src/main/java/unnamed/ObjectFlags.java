package unnamed;

/**
 * Per-variable flags: which values a session reset keeps, and the change flags each global slot
 * adds to the client's pending set when it is written.
 */
public class ObjectFlags {
	static boolean[] retained;
	static int[] slotFlags;
}
