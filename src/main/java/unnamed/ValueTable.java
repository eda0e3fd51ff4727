package unnamed;

import java.util.HashMap;

/** The script values an entity holds, by id (Player.values; scripts push them): 0 for an id never given one. */
public class ValueTable {

	final HashMap<Integer, Integer> values = new HashMap<Integer, Integer>();

	int get(int id, int guard) {
		Integer value = this.values.get(id);
		// Absent ids give 0 rather than a NullPointerException on unboxing.
		return value == null ? 0 : value;
	}
}
