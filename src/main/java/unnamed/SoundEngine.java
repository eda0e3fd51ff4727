package unnamed;

/**
 * Positional sound: where the listener is (area: its plane; x, z in scene units) and how far the
 * sounds have moved on since the last update.
 */
public class SoundEngine {
	static int area;
	static int listenerX;
	static int listenerZ;
	static int elapsed;

	static void update(int area, int x, int z, int delta, int guard) {
		SoundEngine.area = area;
		listenerX = x;
		listenerZ = z;
		// elapsed only accumulates; update never resets it.
		elapsed += delta;
	}
}
