package unnamed;

/**
 * The handle definitions, over the model and asset archives.
 */
public class HandleDefinitions {
	final Archive archive;
	final Archive assets;

	/**
	 * Only the two archives are held. Nothing is loaded here.
	 */
	HandleDefinitions(LoadContext context, AccentMode mode, Archive archive, Archive assets) {
		this.archive = archive;
		this.assets = assets;
	}
}
