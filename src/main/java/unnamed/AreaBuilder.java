package unnamed;

/**
 * The plane the scene's area is built from (ConfigLoader.returnToTitle): 0 for the base area, or
 * the planes from four below the player's. Nothing in the client reads the plane back, so nothing
 * is kept.
 */
public class AreaBuilder {
	/**
	 * Both arguments are ignored; the call has no effect.
	 */
	static void build(byte plane, byte guard) {
	}
}
