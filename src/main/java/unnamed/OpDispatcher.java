package unnamed;

/** Runs, on a component, the component operation that the running instruction's operand names. */
public class OpDispatcher {
	static void dispatch(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		// pc is stored encoded. The operand is read at the current pc, and pc is not advanced
		// here.
		EventDispatcher.runComponentOp(definition, group, request, request.intOperands[request.pc * 1413784865]);
	}
}
