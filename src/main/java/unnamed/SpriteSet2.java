package unnamed;

/**
 * The sprite definitions, over the model archive.
 */
public class SpriteSet2 {
	final Archive archive;

	/**
	 * The context and mode are not kept; only the archive is held.
	 */
	SpriteSet2(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
	}
}
