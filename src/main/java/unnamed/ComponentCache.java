package unnamed;

/** Drops what is cached for an interface's components when the interface is unloaded. */
public class ComponentCache {
	/** Removes the clip masks that the interface's components made (ObjectDefinition.getSpriteMask). */
	static void invalidate(int group, int guard) {
		ScriptState loaded = CacheFileLoader.sharedArray[group];
		// An interface that was never loaded has nothing cached.
		if (loaded == null) {
			return;
		}
		for (ObjectDefinition component : loaded.defs) {
			if (component != null) {
				// Same key as getSpriteMask's: decoded packedKey in the high 32 bits, decoded
				// hashId in the low 32.
				ObjectDefinition.tileCache.remove((long) (1758440859 * component.packedKey) << 32 | -1293164209 * component.hashId & 0xffffffffL, (byte) 0);
			}
		}
	}
}
