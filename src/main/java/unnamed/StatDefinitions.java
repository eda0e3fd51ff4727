package unnamed;

/**
 * The statistic definitions, over the model archive.
 */
public class StatDefinitions {
	final Archive archive;

	StatDefinitions(LoadContext context, AccentMode mode, Archive archive) {
		// The context and mode are not kept; only the archive is held.
		this.archive = archive;
	}
}
