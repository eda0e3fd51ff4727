package unnamed;

import java.util.HashMap;

/** The enum tables (PropertyTable) by id: one file each in a group of the config archive, decoded once. */
public class TableRegistry {
	/** The enum tables of the config archive, built by a start-up step. */
	static TableRegistry tables;
	/** Their group in the config archive. */
	static final int GROUP = 12;

	final Archive archive;
	final int group;
	final HashMap<Integer, PropertyTable> cache = new HashMap<Integer, PropertyTable>();

	TableRegistry(Archive archive, int group) {
		this.archive = archive;
		this.group = group;
	}

	/** The table; an empty one when its file is missing. */
	synchronized PropertyTable getTable(int id, int guard) {
		// The method is synchronized, so the cache check and fill happen as one step and each id
		// is decoded once.
		PropertyTable table = this.cache.get(id);
		if (table == null) {
			table = new PropertyTable();
			byte[] data;
			// Reading under the archive's own lock serialises this read with any other code that
			// locks the same archive.
			synchronized (this.archive) {
				data = this.archive.readFile(this.group, id, guard);
			}
			if (data != null) {
				ByteStream stream = new ByteStream(data);
				// Opcode 0 ends the table's fields.
				for (int opcode; (opcode = stream.readUnsignedByte(0)) != 0; ) {
					table.decodeField(stream, opcode, (byte) 0);
				}
			}
			// A missing file caches an empty table too, so that id is never read again.
			this.cache.put(id, table);
		}
		return table;
	}
}
