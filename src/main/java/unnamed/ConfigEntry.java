package unnamed;

/** The loader's settings (ConfigLoader.definition): a list of int values. */
public class ConfigEntry {
	final int[] values;

	ConfigEntry(int[] values) {
		// Keeps the given array itself, so later changes to it show here.
		this.values = values;
	}
}
