package unnamed;

/**
 * Looks a constant up by the id it carries.
 */
public class EnumLookup {

	/** The value whose id is id, or null when none has it. */
	static Indexed forId(Indexed[] values, int id, short guard) {
		for (Indexed value : values) {
			// A linear scan where the first match wins if ids repeat. The key passed is always 0.
			if (value.indexFor(0) == id) {
				return value;
			}
		}
		return null;
	}
}
