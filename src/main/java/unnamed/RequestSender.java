package unnamed;

/**
 * The frames of an animation as its model draws them: buffer[i] is frame i's data, flags how the
 * frames are applied and mask the model groups they move.
 */
public class RequestSender {
	byte[][] buffer;
	int flags;
	int mask;

	/**
	 * Goes through the components of the interface group (drawn in the area from x, y, width by
	 * height, offset by offsetX, offsetY, under the parent component; -1 the top level): the one
	 * being dragged is left to be drawn over the rest (ActionSender.pendingScreen).
	 */
	static void sendRequest(int group, int x, int y, int width, int height, int offsetX, int offsetY, int parent, byte guard) {
		// Nothing is done without a group, or while the group cannot be loaded yet.
		if (group == -1 || !ObjectDefinition.loadModelByIndex(group, null)) {
			return;
		}
		for (ObjectDefinition component : CacheFileLoader.sharedArray[group].defs) {
			// Null entries are skipped; a match sets the dragged component aside to be drawn last.
			if (component != null && component == client.draggedComponent) {
				ActionSender.pendingScreen = component;
			}
		}
	}
}
