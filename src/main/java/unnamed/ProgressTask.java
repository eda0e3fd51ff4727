package unnamed;

/**
 * Fetches the groups of an archive once the archive it depends on is complete, at most limit
 * groups asked for at a time, and counts those on hand.
 */
public class ProgressTask {
	final Archive archive;
	final Archive dependency;
	/**
	 * Integer.MAX_VALUE in effect sets no limit.
	 */
	int limit = Integer.MAX_VALUE;

	ProgressTask(Archive archive, Archive dependency, ByteStore store) {
		this.archive = archive;
		this.dependency = dependency;
	}

	/** The groups on hand; asks for the next ones, up to the limit of those still missing. */
	int getDone(int guard) {
		int done = 0;
		int asked = 0;
		for (int group = 0; group < this.archive.getSize((byte) 0); group++) {
			if (this.archive.checkEntry(group, 0, 0)) {
				done++;
			} else if (++asked >= this.limit) {
				break;
			}
		}
		// Gives 0 until the dependency is complete, even if groups are on hand. The walk runs
		// first regardless, so groups are still asked for.
		return this.dependency.isComplete((byte) 0) ? done : 0;
	}

	/** The number of groups to fetch. */
	int getTotal(int guard) {
		return this.archive.getSize((byte) 0);
	}

	/** With all set, every group on hand whatever the limit and the dependency; else getDone. */
	int getStep(boolean all, int guard) {
		if (!all) {
			return this.getDone(guard);
		}
		// Walks every group with no limit, so the count can be higher than getDone's.
		int done = 0;
		for (int group = 0; group < this.archive.getSize((byte) 0); group++) {
			if (this.archive.checkEntry(group, 0, 0)) {
				done++;
			}
		}
		return done;
	}

	void setLimit(int limit, int guard) {
		this.limit = limit;
	}
}
