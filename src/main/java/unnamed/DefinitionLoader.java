package unnamed;

/**
 * Definition lookups: the dynamic-value kinds (ModelDefinition) by id, and the base animation sets.
 * An instance is a tint (hue, saturation, luminance, amount; read as hue * -1676117693,
 * saturation * -1536594451, luminance * 1669043195, amount * 1330662517).
 */
public class DefinitionLoader {
	static final ItemDefinitionLoader itemDefinitions = new ItemDefinitionLoader();

	final int hue;
	final int saturation;
	final int luminance;
	final int amount;

	DefinitionLoader(int hue, int saturation, int luminance, int amount) {
		// Each field keeps the argument times an odd multiplier. The class comment gives the
		// factor that reads it back.
		this.hue = hue * 2093210475;
		this.saturation = saturation * 1795553253;
		this.luminance = luminance * -1503101133;
		this.amount = amount * -653122595;
	}

	/** The kind with the id, or null. */
	static ModelDefinition get(int id, byte guard) {
		// This is a linear scan over values(). An unknown id gives null, which callers must
		// expect.
		for (ModelDefinition kind : ModelDefinition.values()) {
			if (kind.id == id) {
				return kind;
			}
		}
		return null;
	}
}
