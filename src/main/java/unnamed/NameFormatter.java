package unnamed;

/**
 * A named file of an archive that the start-up load waits on (Subsystem.huffman), and the
 * display-name helpers: normalize gives the form names are compared in; apply records the
 * selected id (current).
 */
public class NameFormatter extends Subsystem.Resource {
	static NameFormatter cached;
	static int current = -1;

	final Archive source;
	final String name;

	NameFormatter(Archive source, String name) {
		this.source = source;
		this.name = name;
	}

	/** 100 once the file is on hand, else 0. */
	@Override
	int getStatus(int guard) {
		// The status is only ever 0 or 100, with no partial progress.
		return this.source.getFile(this.name, "", 0) != null ? 100 : 0;
	}

	/**
	 * The name in lower case, with underscores and non-breaking spaces as spaces and the spaces
	 * trimmed and collapsed; null for no name or an empty one.
	 */
	static String normalize(String name, byte guard) {
		if (name == null) {
			return null;
		}
		// Underscores are replaced before trimming so those at the ends are trimmed too. For
		// example, "_Bob__Smith_" gives "bob smith".
		String normal = name.replace('_', ' ').replace('\u00a0', ' ').trim().replaceAll(" +", " ").toLowerCase();
		return normal.isEmpty() ? null : normal;
	}

	static void apply(int id, byte guard) {
		current = id;
	}
}
