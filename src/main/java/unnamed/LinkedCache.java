package unnamed;

/** A small cache of a player's built models, the least recently used dropped past its capacity. */
public class LinkedCache extends java.util.LinkedHashMap<Long, Object> {

	final int capacity;

	LinkedCache(int capacity) {
		super(capacity, 0.75F, true);
		this.capacity = capacity;
	}

	@Override
	protected boolean removeEldestEntry(java.util.Map.Entry<Long, Object> eldest) {
		return this.size() > this.capacity;
	}
}
