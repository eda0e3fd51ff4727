package unnamed;

/**
 * Draws the root interface for the frame: every component of the root group is drawn this cycle
 * in the next free draw slot (lightFlags, counted by client.componentCount), which is what the
 * component operations test (WidgetType.markSeen) before flagging the slot for a redraw.
 */
public class FrameRenderer {
	static void render(Canvas3 toolkit, int guard) {
		int root = client.rootInterfaceId * -1318430655;
		// Nothing is drawn without a root (-1), without a toolkit, or while the root group's
		// components are not loaded.
		if (root == -1 || toolkit == null || !ObjectDefinition.loadModelByIndex(root, null)) {
			return;
		}
		int cycle = client.currentCycle * -1905798405;
		for (ObjectDefinition definition : CacheFileLoader.sharedArray[root].defs) {
			int slot = client.componentCount * -500626237;
			// Slots stop at dirtyFlags.length; past that, components keep their old slot and mark.
			if (definition != null && slot < client.dirtyFlags.length) {
				definition.lightFlags = slot * 1228657799;
				definition.markCycle = cycle * 1462634493;
				// Only drawn components advance the counter; null entries take no slot.
				client.componentCount += -1955003413;
			}
		}
	}
}
