package unnamed;

/**
 * Runs, on a script's target component (a dynamic child of it when index is not -1), the
 * component operation that the running instruction's operand names.
 */
public class GameConfig {
	static void dispatch(int id, int index, RenderRequest request, byte guard) {
		ObjectDefinition definition = IntOps.getDefinition(id, 0);
		// Index -1 keeps the component itself. A missing component is passed on as null.
		if (definition != null && index != -1) {
			definition = definition.childDefs[index];
		}
		// id >> 16 is the interface group, as in IntOps' packing.
		OpDispatcher.dispatch(definition, CacheFileLoader.sharedArray[id >> 16], request, 0);
	}
}
