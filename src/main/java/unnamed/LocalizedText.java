package unnamed;

/** The client text shown for the session, in the current language (set by the session reset). */
public class LocalizedText {

	/**
	 * Null until something assigns it.
	 */
	static String current;
}
