package unnamed;

/**
 * A language of the client, by id. current (also read as active and key) is the one in use;
 * region is the accent mode the definition loaders are built for.
 */
public class Locale {
	static Locale current = new Locale(0);
	/**
	 * active and key start as the same object as current; assigning current later does not move
	 * them.
	 */
	static Locale active = current;
	static Locale key = current;
	static AccentMode region;

	final int id;

	Locale(int id) {
		this.id = id;
	}

	int getId(int guard) {
		return this.id;
	}
}
