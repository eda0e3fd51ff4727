package unnamed;

/**
 * The slots of a player's appearance and how each travels in an appearance block: type 0 a worn
 * slot that may carry an item customisation, 1 a slot that is not sent, 2 a slot sent without one.
 * The standard layout has twelve worn slots.
 */
public class Layouts {

	/**
	 * All twelve slots start as type 0, worn slots that may carry a customisation.
	 */
	static Layouts current = new Layouts(new int[12]);

	final int[] types;

	Layouts(int[] types) {
		this.types = types;
	}
}
