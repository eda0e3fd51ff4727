package unnamed;

/**
 * Lays out an interface group for the frame: the group is loaded (asked for until it is in) and,
 * when it has just come in, every component takes its size (width * 1169347973, height
 * * 996072223: the base width and height it was decoded with) and the top-level ones are laid out
 * and redrawn.
 */
public class InterfaceLayout {
	static void layout(int group, int guard) {
		// Read before loading, so a group that comes in during this call is told apart from one
		// already in.
		boolean wasLoaded = FlagTable2.loaded[group];
		if (ObjectDefinition.loadModelByIndex(group, null) && !wasLoaded) {
			for (ObjectDefinition definition : CacheFileLoader.sharedArray[group].defs) {
				if (definition != null) {
					definition.width = definition.resizeX * -1442078353 * 1701436237;
					definition.height = definition.offsetX * 1082861251 * -958603041;
				}
			}
			// Every component gets its size first, so the layout sees the base size of every
			// component.
			for (ObjectDefinition definition : CacheFileLoader.sharedArray[group].defs) {
				// A textureId of -1 marks a top-level component. Only those are laid out from
				// here.
				if (definition != null && definition.textureId * 350305999 == -1) {
					LayoutUpdater.update(CacheFileLoader.sharedArray[group], definition, false, 0);
				}
			}
		}
	}
}
