package unnamed;

/**
 * The plane the scene's area is built from (ConfigLoader.returnToTitle): 0 for the base area, or
 * the planes from four below the player's; the scene is drawn from that plane up.
 */
public class AreaBuilder {
	static int basePlane;

	static void build(byte plane, byte guard) {
		basePlane = plane & 255;
	}
}
