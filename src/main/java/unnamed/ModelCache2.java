package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A cache of objects by long key, bounded by the total weight of its entries (an entry weighs 1
 * unless putSized gives its weight); when full, the least recently used entries go first. An
 * entry can be softened (held only through a SoftCache) so the garbage collector may take it;
 * a softened entry that is still alive is made hard again when it is got.
 */
public class ModelCache2 {
	static final class Entry {
		Object value;
		SoftCache soft;
		int weight;
		/**
		 * This is the clock time of the last get or put, which prune compares with age.
		 */
		long used;
	}

	final LinkedHashMap<Long, Entry> entries;
	final int capacity;
	/**
	 * This is the capacity minus the weights held. It goes negative only inside putSized while
	 * evicting.
	 */
	int free;

	public ModelCache2(int capacity) {
		this(capacity, capacity);
	}

	/** A cache holding up to capacity weight, sized for about count entries. */
	public ModelCache2(int capacity, int count) {
		this.capacity = capacity;
		this.free = capacity;
		// Access order (true) makes iteration start at the least recently got or put entry, which
		// eviction relies on.
		this.entries = new LinkedHashMap<Long, Entry>(count, 0.75f, true);
	}

	/** The object under the key, or null (also when a softened entry was collected). */
	public Object get(long key) {
		Entry entry = this.entries.get(key);
		if (entry == null) {
			return null;
		}
		// A softened entry has value null and soft set, and a hard entry has the reverse.
		Object value = entry.value != null ? entry.value : entry.soft.getValue();
		if (value == null) {
			// The entry was collected while soft, so it is dropped here to give its weight back to
			// free.
			this.remove(key, (byte) 0);
			return null;
		}
		// Hardening the entry again means a later prune must age it anew before softening it.
		entry.value = value;
		entry.soft = null;
		entry.used = Clock.now((byte) 0);
		return value;
	}

	public void put(Object value, long key) {
		this.putSized(value, key, 1, 0);
	}

	/** Stores the object with its weight, dropping the least recently used entries to make room. */
	public void putSized(Object value, long key, int weight, int guard) {
		// A heavier entry could never fit, even after emptying the whole cache.
		if (weight > this.capacity) {
			throw new IllegalStateException("weight " + weight + " over capacity " + this.capacity);
		}
		// Removing an old entry under the same key first returns its weight, so a replaced key is
		// not counted twice.
		this.remove(key, (byte) 0);
		this.free -= weight;
		Iterator<Entry> oldest = this.entries.values().iterator();
		// Entries are dropped from the least recently used end until the new weight fits. For
		// example, with capacity 10, free 2 and weight 5, entries are evicted until free is 0 or
		// more.
		while (this.free < 0) {
			this.free += oldest.next().weight;
			oldest.remove();
		}
		Entry entry = new Entry();
		entry.value = value;
		entry.weight = weight;
		entry.used = Clock.now((byte) 0);
		this.entries.put(key, entry);
	}

	public void remove(long key, byte guard) {
		Entry entry = this.entries.remove(key);
		if (entry != null) {
			this.free += entry.weight;
		}
	}

	/** Drops every entry. */
	public void clear(int guard) {
		this.entries.clear();
		this.free = this.capacity;
	}

	/** Softens every entry, so the memory of those nobody else holds can be reclaimed. */
	public void prune(int guard) {
		this.prune(0, (byte) 0);
	}

	/** Softens the entries not used for age milliseconds or more, and drops those already collected. */
	public void prune(int age, byte guard) {
		long now = Clock.now(guard);
		for (Iterator<Entry> iterator = this.entries.values().iterator(); iterator.hasNext();) {
			Entry entry = iterator.next();
			// Collected soft entries are dropped here as well, not only in get.
			if (entry.value == null && entry.soft.getValue() == null) {
				this.free += entry.weight;
				iterator.remove();
			} else if (entry.value != null && now - entry.used >= age) {
				// An age of 0 softens every hard entry, which is what prune(int) relies on.
				entry.soft = new SoftCache(entry.value, entry.weight);
				entry.value = null;
			}
		}
	}
}
