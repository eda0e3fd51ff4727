package unnamed;

/** The entries a location's definition lists its parts by. */
public interface EntryProvider {
	/**
	 * Takes a plain id. What an unknown id returns is left to the implementation.
	 */
	LocationEntry get(int id, short guard);
}
