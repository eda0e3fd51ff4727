package unnamed;

/**
 * A disk-cache request served by the disk worker (KeyedLoader) through a Key: a read (data is set
 * when it is done, null where the file is not on disk) or a write of data.
 */
public class ArchiveEntry extends CacheEntry {
	static final int READ = 0;
	static final int WRITE = 1;

	/** The store the file is read from or written to. */
	Key key;
	/** READ or WRITE. */
	int type;
	/** The bytes read, or the bytes to write. */
	volatile byte[] data;

	ArchiveEntry(Key key, int type, boolean urgent, byte[] data) {
		this.key = key;
		this.type = type;
		this.urgent = urgent;
		this.data = data;
	}

	/** Called by the disk worker once the read or write is done. */
	void complete(byte[] data) {
		this.data = data;
		this.incomplete = false;
	}

	@Override
	byte[] getData(int guard) {
		// Null before completion, and after a read of a file not on disk.
		return this.data;
	}

	@Override
	int progress(int guard) {
		// No partial progress is reported: 0 until done, then 100.
		return this.incomplete ? 0 : 100;
	}
}
