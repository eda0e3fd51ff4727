package unnamed;

/**
 * Component operations a script runs on a component of a group: each marks the component changed
 * this cycle and, for a static component of a group that is not silent, has it redrawn.
 */
public class ComponentOps {
	static void apply(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		WidgetType.markSeen(definition, 0);
		if (definition.hashId * -1293164209 == -1 && !group.silent) {
			WidgetInvalidator.invalidate(definition.packedKey * 1758440859, (byte) 0);
		}
	}

	/** The same for a component selected by id (byId) or the script's own one. */
	static void execute(ObjectDefinition definition, ScriptState group, boolean byId, int index, RenderRequest request, int guard) {
		apply(definition, group, request, guard);
	}
}
