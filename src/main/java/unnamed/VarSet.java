package unnamed;

/**
 * The inventory types, over the model archive: type id = file of group 5, holding the capacity as
 * an unsigned short (a missing file gives 0); decoded on demand and cached. A type's capacity is
 * stored encoded: read it as capacity * 391015197.
 */
public class VarSet {
	final Archive archive;
	final ModelCache2 cache;
	int capacity;

	VarSet(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
		this.cache = new ModelCache2(64);
	}

	VarSet(int capacity) {
		this.archive = null;
		this.cache = null;
		// Stored encoded; read it back as capacity * 391015197.
		this.capacity = capacity * 650620725;
	}

	/** The inventory type with the id, read and cached on first use. */
	VarSet get(int id, byte guard) {
		VarSet type;
		synchronized (this.cache) {
			type = (VarSet) this.cache.get(id);
		}
		if (type == null) {
			byte[] data;
			synchronized (this.archive) {
				// Every type lives in group 5, and the id is the file number.
				data = this.archive.readFile(5, id, 0);
			}
			// Fewer than 2 bytes gives capacity 0, the same as a missing file.
			type = new VarSet(data == null || data.length < 2 ? 0 : new ByteStream(data).readUnsignedShort(0));
			synchronized (this.cache) {
				this.cache.put(type, id);
			}
		}
		return type;
	}
}
