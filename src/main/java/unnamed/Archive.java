package unnamed;

/**
 * An archive as the game reads it: its index and its groups from a DataStore (the ArchiveLoader),
 * each group's container unpacked into its files. A group holding several files ends with a
 * table of their sizes: for each chunk, for each file, an int size delta; then one byte, the
 * chunk count. Groups and files are found by id or by the hash of their name.
 */
public class Archive {
	/** The scene's base tile y (read as baseY * 464566029). */
	static int baseY;

	final DataStore store;
	/** Drop a group's packed bytes once it is unpacked; drop each file once it is returned. */
	boolean discardPacked;
	boolean discardUnpacked;
	RegionData index;
	/** By group id: the verified container bytes, and the unpacked files by file id. */
	Object[] packed;
	Object[][] unpacked;

	Archive(DataStore store, boolean discardPacked, boolean discardUnpacked) {
		this.store = store;
		this.discardPacked = discardPacked;
		this.discardUnpacked = discardUnpacked;
	}

	/** True once the index is in; the first call asks the store for it. */
	boolean isIndexReady() {
		if (this.index == null) {
			// A null index means the store does not have it yet; each later call asks again.
			this.index = this.store.getDefault();
			if (this.index == null) {
				return false;
			}
			// The arrays are sized by the id count rather than the group count because group ids
			// can have gaps and index the arrays directly.
			this.packed = new Object[this.index.idCount * -883708433];
			this.unpacked = new Object[this.index.idCount * -883708433][];
		}
		return true;
	}

	boolean isGroup(int group) {
		// An id with no files counts as no group, which covers the gaps in the ids.
		return this.isIndexReady() && group >= 0 && group < this.packed.length && this.index.entryCounts[group] != 0;
	}

	boolean isFile(int group, int file) {
		return this.isGroup(group) && file >= 0 && file < this.index.arraySizes[group];
	}

	/** True once the group's bytes are held; asks the store for them until then. */
	boolean fetchGroup(int group) {
		// Bytes already held are not asked for again.
		if (this.packed[group] != null) {
			return true;
		}
		byte[] data = this.store.getBytes(group);
		if (data == null) {
			return false;
		}
		this.packed[group] = data;
		return true;
	}

	/** The number of group ids (the highest id plus one), 0 before the index is in. */
	int getGroupCount(byte guard) {
		return this.isIndexReady() ? this.index.idCount * -883708433 : 0;
	}

	/** The number of groups, 0 before the index is in. */
	int getSize(byte guard) {
		return this.isIndexReady() ? this.index.groupCount * 9569091 : 0;
	}

	/** The number of file ids in the group (the highest id plus one). */
	int getFileCount(int group, int guard) {
		return this.isGroup(group) ? this.index.arraySizes[group] : 0;
	}

	/** The ids of the group's files. */
	int[] getFileIds(int group, short guard) {
		int[] ids = this.index.subIdTable[group];
		// With no id table, the files are numbered 0 up to the entry count minus one.
		if (ids == null) {
			ids = new int[this.index.entryCounts[group]];
			for (int file = 0; file < ids.length; ++file) {
				ids[file] = file;
			}
		}
		return ids;
	}

	/** The group with the name, or -1. */
	int findGroup(String name, int guard) {
		return this.key(ObjectDefinition.hashString(name.toLowerCase(), 0), guard);
	}

	/** The group whose name has the hash, or -1. */
	int key(int hash, int guard) {
		if (!this.isIndexReady() || this.index.flagTable == null) {
			return -1;
		}
		return this.index.flagTable.get(hash);
	}

	/** The file's bytes; null while its group is still on its way, or when there is no such file. */
	byte[] readFile(int group, int file, int guard) {
		if (!this.isFile(group, file)) {
			return null;
		}
		Object[] files = this.unpacked[group];
		// A file dropped after an earlier read sends the whole group back through fetch and
		// unpack.
		if (files == null || files[file] == null) {
			if (!this.fetchGroup(group)) {
				return null;
			}
			this.unpack(group);
			files = this.unpacked[group];
		}
		byte[] data = (byte[]) files[file];
		// With discardUnpacked set, each file can be read once before its group must be unpacked
		// again.
		if (this.discardUnpacked) {
			files[file] = null;
		}
		return data;
	}

	/** The file named fileName in the group named groupName, as readFile. */
	byte[] getFile(String groupName, String fileName, int guard) {
		int group = this.findGroup(groupName, guard);
		// Looking a file up by name needs the per-group name tables; without them nothing is found
		// by name.
		if (group < 0 || this.index.wrappers == null) {
			return null;
		}
		return this.readFile(group, this.index.wrappers[group].get(ObjectDefinition.hashString(fileName.toLowerCase(), 0)), guard);
	}

	/** The only file of the group, as readFile. */
	byte[] read(int group, int guard) {
		if (!this.isGroup(group)) {
			return null;
		}
		return this.readFile(group, this.getFileIds(group, (short) 0)[0], guard);
	}

	/**
	 * A file by one id: in an archive of one group, the file with that id; otherwise the only
	 * file of the group with that id.
	 */
	byte[] loadFile(int id, int guard) {
		if (!this.isIndexReady()) {
			return null;
		}
		// In an archive of one group, the id is a file id inside that group.
		if (this.index.groupCount * 9569091 == 1) {
			return this.readFile(this.index.ids[0], id, guard);
		}
		if (this.isGroup(id) && this.index.entryCounts[id] == 1) {
			return this.read(id, guard);
		}
		// An id that fits neither case throws rather than returning null, so it is not confused
		// with a file still on its way.
		throw new RuntimeException();
	}

	/** True when the file can be read now; asks for its group until then. */
	boolean checkEntry(int group, int file, int guard) {
		if (!this.isFile(group, file)) {
			return false;
		}
		if (this.unpacked[group] != null && this.unpacked[group][file] != null) {
			return true;
		}
		return this.fetchGroup(group);
	}

	/** checkEntry for a file given by one id, as loadFile takes it. */
	boolean checkEntryAt(int id, byte guard) {
		if (!this.isIndexReady()) {
			return false;
		}
		if (this.index.groupCount * 9569091 == 1) {
			return this.checkEntry(this.index.ids[0], id, 0);
		}
		if (this.isGroup(id) && this.index.entryCounts[id] == 1) {
			return this.checkEntry(id, this.getFileIds(id, (short) 0)[0], 0);
		}
		throw new RuntimeException();
	}

	/** Asks for the group; true once it is held. */
	boolean load(int group, int guard) {
		return this.isGroup(group) && this.fetchGroup(group);
	}

	/** True once every group is held; asks for those that are not. */
	boolean isComplete(byte guard) {
		if (!this.isIndexReady()) {
			return false;
		}
		boolean complete = true;
		for (int group : this.index.ids) {
			// The loop does not stop at the first missing group, so every missing group is asked
			// for in one pass.
			if (this.unpacked[group] == null && !this.fetchGroup(group)) {
				complete = false;
			}
		}
		return complete;
	}

	/** The percentage of groups held. */
	int getProgress(int guard) {
		if (!this.isIndexReady()) {
			return 0;
		}
		int held = 0;
		for (int group : this.index.ids) {
			// An unpacked group counts as held even after its packed bytes were dropped.
			if (this.packed[group] != null || this.unpacked[group] != null) {
				++held;
			}
		}
		// An archive with no groups counts as 100 and avoids dividing by zero. For example, 3 of 4
		// groups held gives 75.
		return this.index.ids.length == 0 ? 100 : held * 100 / this.index.ids.length;
	}

	/** Drops the group's bytes and files; they are asked for again when next read. */
	void discardGroup(int group, short guard) {
		if (this.isGroup(group)) {
			this.packed[group] = null;
			this.unpacked[group] = null;
		}
	}

	/** Sets what is kept from now on, and drops what is held against it. */
	void reload(boolean discardPacked, boolean discardUnpacked, byte guard) {
		this.discardPacked = discardPacked;
		this.discardUnpacked = discardUnpacked;
		if (this.index != null) {
			if (discardPacked) {
				// Fresh arrays of the same length drop everything held while keeping the group ids
				// valid.
				this.packed = new Object[this.packed.length];
			}
			if (discardUnpacked) {
				this.unpacked = new Object[this.unpacked.length][];
			}
		}
	}

	/** Unpacks the group's container into its files. */
	void unpack(int group) {
		// Precondition: packed[group] is held, meaning fetchGroup returned true.
		byte[] data = Decompressor.decompress((byte[]) this.packed[group], -1946847392);
		if (this.discardPacked) {
			this.packed[group] = null;
		}
		int[] ids = this.getFileIds(group, (short) 0);
		Object[] files = this.unpacked[group];
		if (files == null) {
			files = this.unpacked[group] = new Object[this.index.arraySizes[group]];
		}
		// A group of one file has no size table: the whole container is that file.
		if (ids.length == 1) {
			files[ids[0]] = data;
			return;
		}
		int count = ids.length;
		// The last byte is the chunk count, and the table of count ints per chunk sits just before
		// it. For example, 2 files in 3 chunks give a 24-byte table starting 25 bytes from the
		// end.
		int chunks = data[data.length - 1] & 0xff;
		int table = data.length - 1 - chunks * count * 4;
		int[] sizes = new int[count];
		// The first pass only totals each file's size over all chunks so that each array can be
		// allocated once.
		for (int chunk = 0, position = table; chunk < chunks; ++chunk) {
			int size = 0;
			for (int file = 0; file < count; ++file, position += 4) {
				// The sizes within a chunk are deltas: the ints 10 and 5 give file sizes 10 and
				// 15.
				size += Storage.readInt(data, position);
				sizes[file] += size;
			}
		}
		byte[][] contents = new byte[count][];
		for (int file = 0; file < count; ++file) {
			contents[file] = new byte[sizes[file]];
			// The totals are reused as each file's write position in the second pass.
			sizes[file] = 0;
		}
		// File data lies from offset 0, chunk by chunk and, within a chunk, file by file, in table
		// order.
		for (int chunk = 0, position = table, offset = 0; chunk < chunks; ++chunk) {
			int size = 0;
			for (int file = 0; file < count; ++file, position += 4) {
				size += Storage.readInt(data, position);
				System.arraycopy(data, offset, contents[file], sizes[file], size);
				sizes[file] += size;
				offset += size;
			}
		}
		for (int file = 0; file < count; ++file) {
			// Position in the table maps to a file id through ids, which may skip numbers.
			files[ids[file]] = contents[file];
		}
	}
}
