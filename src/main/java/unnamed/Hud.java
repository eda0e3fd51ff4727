package unnamed;

/**
 * Holds the HUD archive, opened by the start-up load.
 */
public class Hud {
	/**
	 * Null until the start-up load opens it.
	 */
	static Archive hudFile;
}
