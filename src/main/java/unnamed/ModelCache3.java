package unnamed;

/**
 * The model definitions, over the model archive.
 */
public class ModelCache3 {
	final Archive archive;

	ModelCache3(LoadContext context, AccentMode mode, Archive archive) {
		// The context and mode are not kept; only the archive is.
		this.archive = archive;
	}
}
