package unnamed;

/** A small cache of a player's built models, the least recently used dropped past its capacity. */
public class LinkedCache extends ModelCache2 {

	/**
	 * capacity is how many models are kept before the least recently used one goes.
	 */
	LinkedCache(int capacity) {
		super(capacity);
	}
}
