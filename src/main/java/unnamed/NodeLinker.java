package unnamed;

/**
 * Links nodes through their LinkedNode links, and the component operation that links a script's
 * selected component into its group's drawing order.
 */
public class NodeLinker {
	/** Links node just before next (it leaves any ring it was in). */
	static void insertBefore(LinkedNode node, LinkedNode next, byte guard) {
		if (node.prev != null) {
			node.unlink();
		}
		node.prev = next.prev;
		node.next = next;
		// The node's own links are set first, so its neighbours can be reached through them.
		node.prev.next = node;
		node.next.prev = node;
	}

	/** Moves the component to the end of its group's drawing order and has it redrawn. */
	static void link(ObjectDefinition definition, ScriptState group, RenderRequest request, byte guard) {
		ModelLoader.insertNode(group, definition, (byte) 0);
		// packedKey is stored encoded and decoded here before the redraw.
		WidgetInvalidator.invalidate(definition.packedKey * 1758440859, (byte) 0);
	}
}
