package unnamed;

/**
 * The alternate op set (RegionLoader.dispatchScriptOpAlt hands it a popped component). Its own
 * operations are not in the first commit: execute runs the component operation the instruction's
 * operand names (ComponentOps.apply), as the other handlers of a script's component do.
 */
public class ScriptOpsAlt {
	static void execute(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		// guard is passed on unchanged; all of the handling is ComponentOps.apply's.
		ComponentOps.apply(definition, group, request, guard);
	}
}
