package unnamed;

/**
 * The animation sequences (animations, and definitions, where a spot animation asks whether its
 * sequence is in), the texture map players' models are built with (map2), and the texture archive
 * the texture ops read their sprites from (archive).
 */
public class FlagTable {

	static FrameRunner animations;

	static FrameRunner definitions;

	static Map2 map2;

	static Archive archive;

	/** The table of the active interface's flags; a session reset drops it. */
	static Object activeTable;

	/** The models as the actors' model lists name them: an entry is available once its model's data is in. */
	static final FlagTable table = new FlagTable(-1);

	final int modelId;

	FlagTable(int modelId) {
		this.modelId = modelId;
	}

	FlagTable getEntry(int modelId, int guard) {
		// A new entry each call, never cached, so equal ids give distinct objects.
		return new FlagTable(modelId);
	}

	/** Whether the model's data can be read now (asking for it until then). */
	boolean isAvailable(int guard) {
		// Reads FileStore.modelArchive, which must be set (EntryGroup.initCaches) before the first
		// check.
		return FileStore.modelArchive.checkEntry(this.modelId, 0, 0);
	}
}
