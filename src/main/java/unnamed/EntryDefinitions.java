package unnamed;

/**
 * The entry definitions, over the model archive: one file each in group 16, decoded on
 * demand and cached. An entry's size is the length of its data (0 for a missing or empty file).
 * Also holds the location and date-format archives.
 */
public class EntryDefinitions {
	static Archive locFile;
	static Archive dateFormatFile;

	final Archive archive;
	final ModelCache2 cache = new ModelCache2(64);
	/** Stored encoded: read it as count * 1766938603. */
	int count;
	/** An entry's data length, stored encoded: read it as size * -1809677065. */
	int size;

	EntryDefinitions(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
		// The file count of group 16, kept encoded.
		this.count = archive.getFileCount(16, 0) * -1385948989;
	}

	EntryDefinitions(int size) {
		this.archive = null;
		this.size = size * -342524729;
	}

	/** The entry with the given id, read and cached on first use. */
	EntryDefinitions get(int id, int guard) {
		EntryDefinitions entry;
		// The locks are held only around the lookup and around the put, never across the archive
		// read.
		synchronized (this.cache) {
			entry = (EntryDefinitions) this.cache.get(id);
		}
		if (entry == null) {
			byte[] data;
			synchronized (this.archive) {
				data = this.archive.readFile(16, id, 0);
			}
			// A missing file gives an entry of size 0 instead of null.
			entry = new EntryDefinitions(data == null ? 0 : data.length);
			synchronized (this.cache) {
				this.cache.put(entry, id);
			}
		}
		return entry;
	}
}
