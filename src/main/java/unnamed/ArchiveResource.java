package unnamed;

/**
 * An archive as a startup resource: its status is the share of its groups on hand, 100 once every
 * group is (asking for those that are not), so the load reads its files only when they are all in.
 */
public class ArchiveResource extends Subsystem.Resource {
	final Archive archive;

	ArchiveResource(Archive archive) {
		this.archive = archive;
	}

	@Override
	int getStatus(int guard) {
		// Progress is capped at 99, so only isComplete, which also asks for the missing groups,
		// can report 100.
		return this.archive.isComplete((byte) 0) ? 100 : Math.min(this.archive.getProgress(guard), 99);
	}
}
