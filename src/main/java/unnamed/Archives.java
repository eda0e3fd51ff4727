package unnamed;

/** The archive read by marker models (CacheUtil). */
public class Archives {
	/**
	 * Shared by every reader; null until something assigns it.
	 */
	static Archive models;
}
