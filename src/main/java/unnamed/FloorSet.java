package unnamed;

/**
 * The floor definitions, over the model and sprite archives.
 */
public class FloorSet {
	final Archive archive;
	final Archive sprites;

	FloorSet(LoadContext context, AccentMode mode, Archive archive, Archive sprites) {
		// The context and mode are accepted but not kept.
		this.archive = archive;
		this.sprites = sprites;
	}
}
