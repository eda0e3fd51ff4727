package unnamed;

/** The client's region/locale mode (the type of Locale.region). */
public class AccentMode {
	/**
	 * Shared by every reader; null until something assigns it.
	 */
	static AccentMode current;
}
