package unnamed;

/** Finds the change record of a kind and key, made on first use (see ObjectNode.getOrCreate). */
public class NodeLookup {
	/**
	 * Never returns null: a missing record is created.
	 */
	static ObjectNode get(int kind, long key) {
		return ObjectNode.getOrCreate(kind, key);
	}
}
