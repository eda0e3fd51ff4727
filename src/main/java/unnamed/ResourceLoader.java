package unnamed;

/**
 * Loads one group of an archive: isLoaded asks for it until it is in.
 */
public class ResourceLoader {
	final Archive archive;
	final int group;

	ResourceLoader(Archive archive, int group) {
		this.archive = archive;
		this.group = group;
	}

	/**
	 * Callers repeat this until it returns true; each call asks the archive for the group again.
	 */
	boolean isLoaded(int guard) {
		return this.archive.load(this.group, 0);
	}

	/** The group's first file, or null while it is not in. */
	byte[] getData() {
		return this.archive.read(this.group, 0);
	}
}
