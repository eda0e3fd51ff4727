package unnamed;

/**
 * Drops the client's pending variable-change flags.
 */
public class Flusher {
	static void flush(byte guard) {
		// Zero clears every pending slot flag at once, not one slot.
		client.changedSlotFlags = 0;
	}
}
