package unnamed;

/** The id the next location customisation gets (read as nextId * -1875156465248111993L). */
public class CustomisationIds {
	/**
	 * A long with a long multiplier; decoding it with an int multiplier gives wrong ids.
	 */
	static long nextId;
}
