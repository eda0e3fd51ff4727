package unnamed;

/**
 * The NPC definitions, over the NPC and sprite archives.
 */
public class NpcDefinitions {
	/**
	 * Only the archives are kept.
	 */
	final Archive archive;
	final Archive sprites;

	NpcDefinitions(LoadContext context, AccentMode mode, Archive archive, Archive sprites) {
		this.archive = archive;
		this.sprites = sprites;
	}
}
