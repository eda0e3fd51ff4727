package unnamed;

/**
 * Lays a container component out again after it moved: it and the components under it are
 * redrawn (WidgetType.markSeen).
 */
public class LayoutUpdater {
	static void update(ScriptState group, ObjectDefinition container, boolean silent, int guard) {
		int id = container.packedKey * 1758440859;
		for (ObjectDefinition definition : group.defs) {
			// Only the container and its direct children match; deeper descendants are not
			// reached. Null slots are skipped.
			if (definition != null && (definition == container || definition.textureId * 350305999 == id)) {
				WidgetType.markSeen(definition, 0);
			}
		}
	}
}
