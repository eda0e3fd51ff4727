package unnamed;

/**
 * The world map view: the position it is centred on (map coordinates).
 */
public class MapView {
	static int centreX;
	static int centreY;

	/**
	 * No bounds check: callers keep the centre on the map.
	 */
	static void moveTo(int x, int y, byte guard) {
		centreX = x;
		centreY = y;
	}
}
