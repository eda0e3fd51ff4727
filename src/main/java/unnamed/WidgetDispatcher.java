package unnamed;

/**
 * Dispatches a component operation to the component a script named.
 */
public class WidgetDispatcher {
	static void dispatch(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		ComponentOps.apply(definition, group, request, guard);
	}
}
