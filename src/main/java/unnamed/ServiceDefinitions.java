package unnamed;

/**
 * The service definitions, over the model and asset archives.
 */
public class ServiceDefinitions {
	final Archive archive;
	final Archive assets;

	ServiceDefinitions(LoadContext context, AccentMode mode, Archive archive, Archive assets) {
		// Only the two archives are kept; context and mode are not stored.
		this.archive = archive;
		this.assets = assets;
	}
}
