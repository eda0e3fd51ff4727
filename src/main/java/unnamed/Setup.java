package unnamed;

/**
 * The interface setup: the layout archive and the definition loaders interfaces read from.
 */
public class Setup {
	static Archive layouts;
	static EntryCache entries;
	static SpriteSet2 sprites;
	static SoundSet sounds;
	static HandleDefinitions handles;
	static ServiceDefinitions services;
	static Marker marker;

	static void run(Archive layouts, EntryCache entries, SpriteSet2 sprites, SoundSet sounds, HandleDefinitions handles,
			ServiceDefinitions services, Marker marker) {
		Setup.layouts = layouts;
		Setup.entries = entries;
		Setup.sprites = sprites;
		Setup.sounds = sounds;
		Setup.handles = handles;
		Setup.services = services;
		Setup.marker = marker;
	}
}
