package unnamed;

/**
 * Holds the skin archive, opened by the start-up load.
 */
public class Skins {
	/**
	 * Null until the start-up load assigns it.
	 */
	static Archive skinFile;
}
