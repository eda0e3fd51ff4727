package unnamed;

/**
 * The sound definitions, over the location and sprite archives; a handler that the client's hub
 * and the event bus hold.
 */
public class SoundSet extends Node {
	final Archive archive;
	final Archive sprites;

	/**
	 * The context, mode and members flag are not kept; only the two archives are held.
	 */
	SoundSet(LoadContext context, AccentMode mode, boolean members, Archive archive, Archive sprites) {
		this.archive = archive;
		this.sprites = sprites;
	}
}
