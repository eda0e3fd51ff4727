package unnamed;

import java.util.HashMap;

/**
 * A table of named definitions decoded from the files of one archive group, cached once read;
 * Dispatcher.namedDefinitions is the client's, made by the start-up load over the config archive
 * (group GROUP). Also holds the sky configuration, and the component operation that dispatches to
 * a script's component (the one the instruction's operand names, ComponentOps.apply).
 */
public class Dispatcher {
	static Dispatcher namedDefinitions;
	/** The group of the config archive that holds the named definitions, one file each. */
	static final int GROUP = 15;
	static SkyConfig skyConfig;
	final Archive archive;
	final int group;
	final HashMap<Integer, NamedDefinition> cache = new HashMap<>();

	Dispatcher(Archive archive, int group) {
		this.archive = archive;
		this.group = group;
	}

	/** The definition with the id; an id without a file gives an empty definition. */
	NamedDefinition lookup(int id, short guard) {
		// Found and missing ids are both cached, so each file is read at most once per table.
		NamedDefinition definition = this.cache.get(id);
		if (definition == null) {
			byte[] data = this.archive.readFile(this.group, id, 0);
			// A missing file gives a new empty definition rather than null, so callers never need
			// a null check.
			definition = data == null ? new NamedDefinition() : NamedDefinition.decode(new ByteStream(data));
			this.cache.put(id, definition);
		}
		return definition;
	}

	static void dispatch(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
		// This only forwards its arguments to ComponentOps.apply.
		ComponentOps.apply(definition, group, request, guard);
	}
}
