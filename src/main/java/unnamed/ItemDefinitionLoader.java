package unnamed;

import java.util.HashMap;

/**
 * The base animation sets (ItemDefinition) by id, each the file with that id in group 32 of the
 * config archive (DefaultModel.modelFile), decoded on first use and kept. While the file is not
 * in (or there is none) an empty set is given, every animation -1, and asked for again next time.
 */
public class ItemDefinitionLoader {
	static final int GROUP = 32;

	final HashMap<Integer, ItemDefinition> sets = new HashMap<Integer, ItemDefinition>();

	/**
	 * Synchronized, so two threads asking for the same id never both put a set into the map.
	 */
	synchronized ItemDefinition get(int id, int guard) {
		ItemDefinition set = this.sets.get(id);
		if (set == null) {
			Archive archive = DefaultModel.modelFile;
			byte[] data = archive == null ? null : archive.readFile(GROUP, id, guard);
			if (data == null) {
				// The single zero byte is the end opcode, so every field keeps its default. The
				// result is not stored, so the next call tries to read again.
				return new ItemDefinition(new byte[1]);
			}
			set = new ItemDefinition(data);
			this.sets.put(id, set);
		}
		return set;
	}
}
