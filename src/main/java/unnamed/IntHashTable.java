package unnamed;

/**
 * Finds the index of a key in an int array (an archive's name hashes) through an open-addressed
 * table twice the array's size, rounded up to a power of two. A key held twice gives its first
 * index; -1 stands for an empty place and is never a key.
 */
public class IntHashTable {
	final int[] table;

	public IntHashTable(int[] keys) {
		int size = 1;
		// size becomes the smallest power of two above 1.5 times the key count: 10 keys give 16.
		while (size <= keys.length + (keys.length >> 1)) {
			size <<= 1;
		}
		// Two ints per slot, the key and then its index. An index of -1 marks an empty slot.
		this.table = new int[size + size];
		for (int index = 0; index < size + size; ++index) {
			this.table[index] = -1;
		}
		for (int index = 0; index < keys.length; ++index) {
			// Linear probing starts from the key's low bits. The table is never full, so probing
			// ends.
			int slot = keys[index] & size - 1;
			while (this.table[slot + slot + 1] != -1) {
				if (this.table[slot + slot] == keys[index]) {
					// A repeated key keeps its first index.
					break;
				}
				slot = slot + 1 & size - 1;
			}
			if (this.table[slot + slot + 1] == -1) {
				this.table[slot + slot] = keys[index];
				this.table[slot + slot + 1] = index;
			}
		}
	}

	/** The index of key in the array the table was built from, or -1. */
	public int get(int key) {
		int mask = (this.table.length >> 1) - 1;
		for (int slot = key & mask; this.table[slot + slot + 1] != -1; slot = slot + 1 & mask) {
			if (this.table[slot + slot] == key) {
				return this.table[slot + slot + 1];
			}
		}
		return -1;
	}
}
