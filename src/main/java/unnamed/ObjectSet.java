package unnamed;

/**
 * The object definitions, over the model and asset archives; also holds the client's memory state.
 */
public class ObjectSet {
	/**
	 * Static, shared by the whole client.
	 */
	static CacheState cacheState;

	final Archive archive;
	final Archive assets;

	ObjectSet(LoadContext context, AccentMode mode, Archive archive, Archive assets) {
		this.archive = archive;
		this.assets = assets;
	}
}
