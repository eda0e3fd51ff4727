package unnamed;

/**
 * Finds groups of an archive by name for the scene entries (client.imageLookup). A lookup's
 * index (read as index * -591256709) is -1 while the archive's index is on its way, then the
 * group's id, or 65535 when the archive has no group of that name.
 */
public class ImageLookup {
	final Archive archive;
	String name;
	/**
	 * Starts at -1 in its encoded form, which marks the lookup as pending.
	 */
	int index = -1 * -781696077;

	ImageLookup(Archive archive) {
		this.archive = archive;
	}

	ImageLookup lookup(String name, int guard) {
		ImageLookup pending = new ImageLookup(this.archive);
		pending.name = name;
		pending.resolve();
		return pending;
	}

	void resolve() {
		// Resolves once: only while pending and once the archive's index is in. Later calls do
		// nothing.
		if (this.index * -591256709 == -1 && this.archive.isIndexReady()) {
			int group = this.archive.findGroup(this.name, 0);
			// 65535 marks a name the archive lacks, so a failed lookup is not tried again.
			this.index = (group == -1 ? 65535 : group) * -781696077;
		}
	}
}
