package unnamed;

/**
 * Holds the loading-screen index archive, open during the start-up load.
 */
public class Resources {
	/**
	 * Null until the start-up load opens the loading-screen index archive.
	 */
	static Archive current;
}
