package unnamed;

/**
 * One loaded interface group: its components by child index, the top-level ones in drawing
 * order, and whether changes made by scripts stay silent (no redraw or refresh requested for the
 * group's static components).
 */
public class ScriptState {
	ObjectDefinition[] defs;
	ObjectDefinition[] ordered;
	boolean silent;

	ScriptState(ObjectDefinition[] defs, boolean silent) {
		this.defs = defs;
		this.silent = silent;
		int count = 0;
		for (ObjectDefinition def : defs) {
			// Components whose decoded textureId is -1 are the top-level ones; two passes size the
			// array exactly.
			if (def != null && def.textureId * 350305999 == -1) {
				++count;
			}
		}
		this.ordered = new ObjectDefinition[count];
		count = 0;
		// Same test as the first pass, so the count matches; the order of defs becomes the drawing
		// order.
		for (ObjectDefinition def : defs) {
			if (def != null && def.textureId * 350305999 == -1) {
				this.ordered[count++] = def;
			}
		}
	}

	/** The top-level components, in drawing order. */
	ObjectDefinition[] getObjects(int guard) {
		return this.ordered;
	}

	/** The component whose packed id (group << 16 | child) is the given one, or null. */
	ObjectDefinition getObject(int packedId, int guard) {
		// The low 16 bits pick the child: (5 << 16) | 3 looks at defs[3], and then the full id
		// must match.
		int child = packedId & 65535;
		// A child past the end, an empty slot, or a component of another group gives null.
		if (child < this.defs.length && this.defs[child] != null && this.defs[child].packedKey * 1758440859 == packedId) {
			return this.defs[child];
		}
		return null;
	}
}
