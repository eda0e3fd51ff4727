package unnamed;

/**
 * Counts the groups of an archive that are on hand.
 */
public class Counter {
	static int sizeOf(Archive archive, int guard) {
		int count = 0;
		for (int group = 0; group < archive.getSize((byte) 0); group++) {
			// Groups not on hand are skipped, so the count can be below getSize.
			if (archive.checkEntry(group, 0, 0)) {
				count++;
			}
		}
		return count;
	}
}
