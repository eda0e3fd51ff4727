package unnamed;

/**
 * The value tables scripts look keys up in, decoded from their archive on use (table id: group
 * id >>> 8, file id & 255; a file: an unsigned short count, then each key and value as ints).
 * A table is a ValueTables too, whose entries are ValueTables holding one value (read as
 * value * -970406591).
 */
public class ValueTables extends Node {
	final Archive archive;
	final NodeTable tables;
	int value;

	ValueTables(Archive archive, int buckets) {
		this.archive = archive;
		this.tables = new NodeTable(buckets);
	}

	ValueTables get(int id, byte guard) {
		synchronized (this.tables) {
			ValueTables table = (ValueTables) this.tables.get((long) id);
			if (table == null) {
				// A loaded table has no archive; only the top-level store reads files.
				table = new ValueTables(null, 64);
				byte[] data;
				synchronized (this.archive) {
					// Id 300 reads group 1, file 44.
					data = this.archive.readFile(id >>> 8, id & 255, 0);
				}
				if (data != null) {
					ByteStream in = new ByteStream(data);
					// The count is unsigned, 0 to 65535 entries, each 8 bytes: key, then value.
					for (int count = in.readUnsignedShort(0); count > 0; --count) {
						int key = in.readInt(0);
						ValueTables entry = new ValueTables(null, 1);
						// Stored encoded; read it back as the class comment says.
						entry.value = in.readInt(0) * -769733951;
						table.tables.put(entry, (long) key);
					}
				}
				// Cached even when the file is missing, as an empty table, so the file is not read
				// again.
				this.tables.put(table, (long) id);
			}
			return table;
		}
	}

	/** The entry of the key, null when the table has none. */
	ValueTables find(int key, int guard) {
		return (ValueTables) this.tables.get((long) key);
	}
}
