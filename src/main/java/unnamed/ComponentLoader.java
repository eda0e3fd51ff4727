package unnamed;

/** Finds an interface component by its packed id (interface << 16 | child), loading its interface. */
public class ComponentLoader {
	/** The component, or null while its interface is not loaded yet (or it has no such child). */
	static ObjectDefinition get(int id, int guard) {
		int group = id >> 16;
		// Load the group first; if that fails the component is not available.
		if (!ObjectDefinition.loadModelByIndex(group, null)) {
			return null;
		}
		ObjectDefinition[] components = CacheFileLoader.sharedArray[group].defs;
		int child = id & 0xffff;
		// A child id past the end gives null rather than an exception.
		return child < components.length ? components[child] : null;
	}
}
