package unnamed;

/**
 * Holds the sky archive, opened by the start-up load.
 */
public class Sky {
	/**
	 * Null until the start-up load assigns it.
	 */
	static Archive skyFile;
}
