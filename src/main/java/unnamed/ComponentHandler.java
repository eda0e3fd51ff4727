package unnamed;

/**
 * Handles a component a script or the interface selects: handle runs, on a script's, the component
 * operation the instruction's operand names (ComponentOps.apply).
 */
public class ComponentHandler {
	static void handle(ObjectDefinition definition, ScriptState group, RenderRequest request, byte guard) {
		// Which operation runs depends on the instruction's operand, not on this method.
		ComponentOps.apply(definition, group, request, guard);
	}

	/** A component added at an index of its parent: redrawn (WidgetType.markSeen). */
	static void process(ObjectDefinition component, int index, boolean added, int guard) {
		// Every call marks the component seen, whatever index or added say.
		WidgetType.markSeen(component, 0);
	}
}
