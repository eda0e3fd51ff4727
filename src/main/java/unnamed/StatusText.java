package unnamed;

/**
 * A status message set in place of the default one, or null.
 */
public class StatusText {
	/**
	 * Null means the default text applies.
	 */
	static String custom;
}
