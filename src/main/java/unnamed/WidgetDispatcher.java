package unnamed;

/**
 * Dispatches a component operation to the component a script named: the one the instruction's
 * operand names (ComponentOps.apply).
 */
public class WidgetDispatcher {
	static void dispatch(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		// Passes its arguments on unchanged.
		ComponentOps.apply(definition, group, request, guard);
	}
}
