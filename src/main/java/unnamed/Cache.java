package unnamed;

/**
 * An entry of a weighted cache: its weight (size) and the value it holds, held strongly or softly
 * by the kind of entry.
 */
public abstract class Cache extends LinkedNode {
	final int size;

	Cache(int size) {
		// The weight is fixed when the entry is made; a cache adding and removing weights must use
		// this same value.
		this.size = size;
	}

	abstract Object peek();

	abstract Object fetch(short guard);

	abstract boolean isAvailable(byte guard);

	abstract Object getValue();

	abstract boolean isRetained();

	abstract Object getCached();

	abstract boolean isSoft();
}
