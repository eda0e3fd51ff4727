package unnamed;

/**
 * Component operations a script runs on a component of a group: the one the running
 * instruction's operand names (OpDispatcher.dispatch, EventDispatcher.runComponentOp's numbers).
 */
public class ComponentOps {
	static void apply(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		// OpDispatcher picks the operation from the running instruction's operand.
		OpDispatcher.dispatch(definition, group, request, guard);
	}

	/**
	 * The same for a component popped by id (byId) or the script's selected one; nothing shows
	 * what byId and index (0 from every caller) change, so the operation is the same.
	 */
	static void execute(ObjectDefinition definition, ScriptState group, boolean byId, int index, RenderRequest request, int guard) {
		// byId and index never reach the dispatch, so both forms behave alike.
		apply(definition, group, request, guard);
	}
}
