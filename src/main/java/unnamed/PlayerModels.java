package unnamed;

/**
 * The player kit models: the player archive holds each identity kit's model, as group = kit id
 * (ModelData's layout). Built with the model definitions and the sprite archive.
 */
public class PlayerModels {
	final ModelCache3 models;
	final Archive archive;
	final Archive sprites;

	PlayerModels(LoadContext context, AccentMode mode, boolean members, ModelCache3 models, Archive archive, Archive sprites) {
		this.models = models;
		this.archive = archive;
		this.sprites = sprites;
	}

	/** The kit's model, or null while it is not on hand. */
	ModelData getKitModel(int kit, int guard) {
		// Locks the archive object itself, so other code synchronising on the same archive waits
		// too.
		synchronized (this.archive) {
			return ModelData.load(this.archive, kit, guard);
		}
	}
}
