package unnamed;

/**
 * The interface setup, handed the layout archive and the definition loaders at start-up; nothing
 * in the client reads them back from here, so nothing is kept.
 */
public class Setup {
	/**
	 * The body is empty, so the arguments have no effect.
	 */
	static void run(Archive layouts, EntryCache entries, SpriteSet2 sprites, SoundSet sounds, HandleDefinitions handles,
			ServiceDefinitions services, Marker marker) {
	}
}
