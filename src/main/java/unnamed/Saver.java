package unnamed;

/**
 * Writes the client's preferences to its preferences file, in the form StateLoader.loadArchive
 * reads (ArchiveHolder.readArchive). A failure to write is ignored: the preferences are kept in memory.
 */
public class Saver {
	static void save(ArchiveHolder preferences, Archive archive, int guard) {
		byte[] data = preferences.readArchive((byte) 0).data;
		LimitedRandomAccessFile file = null;
		try {
			// A failure to open or write is swallowed; if opening fails, file stays null and no
			// close is tried.
			file = MenuEntry.openFile("", client.cacheFiles.indexFile, true, (byte) 118);
			file.write(data, 0, data.length, 0);
		} catch (Exception ignored) {
		}
		// Closed in its own try, so a failure to close is swallowed too.
		try {
			if (file != null) {
				file.closeChecked(-1837786454);
			}
		} catch (Exception ignored) {
		}
	}
}
