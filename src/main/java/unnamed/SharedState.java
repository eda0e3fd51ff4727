package unnamed;

import java.util.HashMap;

/**
 * The shared value definitions, over their archive: definition id is file id & 255 of group
 * id >>> 8. A definition is coded as: 1 and an int (its value), 2 and a byte count of strings
 * (its params), 0 at the end. Decoded on first use and kept.
 */
public class SharedState {
	static class Entry {
		/** Stored encoded: read value * 987712231. */
		int value;
		String[] params = new String[0];
	}

	final Archive archive;
	final HashMap<Integer, Entry> entries = new HashMap<Integer, Entry>();

	SharedState(LoadContext context, AccentMode mode, Archive archive, boolean cached) {
		this.archive = archive;
	}

	/**
	 * Synchronized so that threads asking for the same id share one decode and one Entry.
	 */
	synchronized Entry get(int id, int guard) {
		Entry entry = this.entries.get(id);
		if (entry == null) {
			entry = new Entry();
			// Example: id 0x1234 reads group 0x12, file 0x34. An absent file still caches an entry
			// with value 0 and no params, so this id is not read again.
			byte[] data = this.archive.readFile(id >>> 8, id & 255, 0);
			if (data != null) {
				ByteStream stream = new ByteStream(data);
				// Code 0 ends the definition. Codes other than 1 and 2 are passed over without
				// reading any payload.
				for (int code = stream.readUnsignedByte(0); code != 0; code = stream.readUnsignedByte(0)) {
					if (code == 1) {
						entry.value = stream.readInt(0) * 178006231;
					} else if (code == 2) {
						entry.params = new String[stream.readUnsignedByte(0)];
						for (int index = 0; index < entry.params.length; ++index) {
							entry.params[index] = stream.readString(0);
						}
					}
				}
			}
			this.entries.put(id, entry);
		}
		return entry;
	}
}
