package unnamed;

/**
 * The start-up of the map definitions (Map2), once loading has built them.
 */
public class Bootstrapper {
	static Map2 map;

	static void start(Map2 map, int guard) {
		Bootstrapper.map = map;
	}
}
