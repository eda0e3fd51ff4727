package unnamed;

/**
 * The start-up of the map definitions (Map2), once loading has built them; nothing in the client
 * reads them back from here, so nothing is kept.
 */
public class Bootstrapper {
	/**
	 * Takes the map and keeps no reference to it.
	 */
	static void start(Map2 map, int guard) {
	}
}
