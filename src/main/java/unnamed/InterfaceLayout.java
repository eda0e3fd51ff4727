package unnamed;

/**
 * Lays out an interface group for the frame: the group is loaded (asked for until it is in) and,
 * when it has just come in, every component is laid out and redrawn.
 */
public class InterfaceLayout {
	static void layout(int group, int guard) {
		boolean wasLoaded = FlagTable2.loaded[group];
		if (ObjectDefinition.loadModelByIndex(group, null) && !wasLoaded) {
			for (ObjectDefinition definition : CacheFileLoader.sharedArray[group].defs) {
				if (definition != null && definition.textureId * 350305999 == -1) {
					LayoutUpdater.update(CacheFileLoader.sharedArray[group], definition, false, 0);
				}
			}
		}
	}
}
