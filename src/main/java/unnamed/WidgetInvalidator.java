package unnamed;

/**
 * Has a component redrawn after a script changed it.
 */
public class WidgetInvalidator {
	static void invalidate(int packedKey, byte guard) {
		ObjectDefinition definition = IntOps.getDefinition(packedKey, 0);
		// A key that names no component is ignored.
		if (definition != null) {
			WidgetType.markSeen(definition, 0);
		}
	}
}
