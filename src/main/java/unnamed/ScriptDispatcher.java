package unnamed;

/** Runs a component operation on a component given by id (CacheUtil.dispatchCacheOp). */
public class ScriptDispatcher {
	/** The operation is the one the current instruction's operand names (as EventDispatcher.runComponentOp numbers them). */
	static void run(ObjectDefinition definition, ScriptState group, RenderRequest request, byte guard) {
		// pc is stored encoded; the operand is the one at the current instruction.
		EventDispatcher.runComponentOp(definition, group, request, request.intOperands[request.pc * 1413784865]);
	}
}
