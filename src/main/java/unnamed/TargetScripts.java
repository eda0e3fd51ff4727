package unnamed;

/**
 * Makes a component the script's target: the secondary component pair the operations with
 * operand 1 act on.
 */
public class TargetScripts {
	static void applyTarget(ObjectDefinition definition, ScriptState group, RenderRequest request, byte guard) {
		// Both fields are set together, so the pair always names the same target.
		request.secondary.definition = definition;
		request.secondary.context = group;
	}
}
