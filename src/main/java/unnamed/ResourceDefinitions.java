package unnamed;

/**
 * The resource definitions, over the model archive.
 */
public class ResourceDefinitions {
	final Archive archive;

	/**
	 * Only the archive is kept; the context and mode are not stored.
	 */
	ResourceDefinitions(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
	}
}
