package unnamed;

/**
 * The NPC set definitions, over the model and asset archives.
 */
public class NpcSet {
	/**
	 * Only the archives are kept.
	 */
	final Archive archive;
	final Archive assets;

	NpcSet(LoadContext context, AccentMode mode, Archive archive, Archive assets) {
		this.archive = archive;
		this.assets = assets;
	}
}
