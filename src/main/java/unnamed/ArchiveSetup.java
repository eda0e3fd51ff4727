package unnamed;

/**
 * Asks for every group of an archive, so that they are fetched in the background.
 */
public class ArchiveSetup {
	static void prepare(Archive archive, int guard) {
		for (int group = 0; group < archive.getSize((byte) 0); group++) {
			// Asking for file 0 fetches its whole group; the result is ignored.
			archive.checkEntry(group, 0, 0);
		}
	}
}
