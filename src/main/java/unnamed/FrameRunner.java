package unnamed;

/**
 * The animation sequences: decoded on demand from the sequence archive (group = id >>> 7,
 * file = id & 127) and kept.
 */
public class FrameRunner {
	final Archive archive;
	final ModelCache2 sequences = new ModelCache2(64);

	FrameRunner(LoadContext context, AccentMode region, Archive archive) {
		this.archive = archive;
	}

	/** The sequence; one with no data is an empty sequence. */
	SequenceType get(int id, int guard) {
		SequenceType sequence = (SequenceType) this.sequences.get(id);
		if (sequence == null) {
			// 128 files a group: id 300 is group 2, file 44.
			byte[] data = this.archive.readFile(id >>> 7, id & 127, guard);
			// Missing data gives a one-byte placeholder, and it is cached, so later gets return
			// that same empty sequence.
			sequence = new SequenceType(id, data != null ? data : new byte[1]);
			this.sequences.put(sequence, id);
		}
		return sequence;
	}

	/** A loader of the sequence's group: isLoaded asks for it until it is in. */
	ResourceLoader lookup(int id, int guard) {
		// Carries only the group; each call makes a new loader.
		return new ResourceLoader(this.archive, id >>> 7);
	}
}
