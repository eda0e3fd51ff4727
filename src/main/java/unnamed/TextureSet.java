package unnamed;

/**
 * The texture-set definitions, over the model and asset archives; also holds the texture-set archive.
 */
public class TextureSet {
	static Archive texFile;

	final Archive archive;
	final Archive assets;

	/**
	 * Only the two archives are kept; context and mode are not stored.
	 */
	TextureSet(LoadContext context, AccentMode mode, Archive archive, Archive assets) {
		this.archive = archive;
		this.assets = assets;
	}
}
