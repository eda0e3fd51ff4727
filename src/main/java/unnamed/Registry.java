package unnamed;

/**
 * The client's hub (client.hub): the sound handler registered with it. Also holds the entry
 * definitions.
 */
public class Registry {
	static EntryDefinitions entryDefinitions;

	SoundSet handler;

	/** Sets up the client's hub, once, for the given preferences. */
	static void setup(ArchiveHolder preferences, int guard) {
		// Creates the hub only once. Later calls leave the existing hub and its handler in place.
		if (client.hub == null) {
			client.hub = new Registry();
		}
	}

	void register(SoundSet handler, int guard) {
		// Holds one handler: registering again replaces the previous one.
		this.handler = handler;
	}

	SoundSet getHandler(int guard) {
		return this.handler;
	}
}
