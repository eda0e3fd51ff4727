package unnamed;

/**
 * An entry of the client's player lists: the name, the name it had before (null = none) and the
 * world it is on (0 = offline), and the value scripts read. Also holds the player archives.
 */
public class PlayerEntry {
	static Archive playerFile;

	String name;
	/**
	 * Check for null before showing a former name.
	 */
	String previousName;
	/** Stored encoded: read it as world * 1733431195. */
	int world;
	/** The entry's value as the scripts read it, stored encoded: read it as value * -522415351. */
	int value;
}
