package unnamed;

/** The language strings are compared and shown in. */
public class Language {
	/**
	 * This stays null until it is set; readers must allow for that.
	 */
	static Language current;
}
