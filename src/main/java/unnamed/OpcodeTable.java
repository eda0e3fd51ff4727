package unnamed;

/**
 * The number of asset groups the start-up load waits for, counted once when first asked and
 * forgotten by a session reset.
 */
public class OpcodeTable {
	static int size = -1;

	static int sizeOf(int guard) {
		// -1 means not yet counted. A real size of 0 is kept and not asked for again.
		if (size < 0) {
			size = AssetTable.cache.getSize((byte) 0);
		}
		return size;
	}

	static void reset(int guard) {
		size = -1;
	}
}
