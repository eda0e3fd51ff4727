package unnamed;

/**
 * Resolves a packed component id (interface group << 16 | child index) to its component, loading
 * the group when needed.
 */
public class IntOps {
	/** The component, or null while its group cannot be loaded or the child does not exist. */
	static ObjectDefinition getDefinition(int packed, int guard) {
		int group = packed >> 16;
		int child = packed & 65535;
		if (!ObjectDefinition.loadModelByIndex(group, null)) {
			return null;
		}
		ObjectDefinition[] defs = CacheFileLoader.sharedArray[group].defs;
		// A child index past the group's end gives null instead of throwing.
		return child < defs.length ? defs[child] : null;
	}
}
