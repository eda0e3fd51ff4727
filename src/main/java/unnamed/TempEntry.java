package unnamed;

/**
 * A request to the update service (Storage): the container bytes of one group, or of an
 * archive's index (archive 255), received in pieces. padding bytes are left free after the
 * container (a group's version trailer is written there before it goes to disk).
 */
public class TempEntry extends CacheEntry {
	final int archiveId;
	final int groupId;
	final int padding;
	/** The container plus padding, allocated when the reply's length is known. */
	byte[] buffer;
	/** Container bytes received so far. */
	int received;

	TempEntry(int archiveId, int groupId, int padding, boolean urgent) {
		this.archiveId = archiveId;
		this.groupId = groupId;
		this.padding = padding;
		this.urgent = urgent;
	}

	@Override
	byte[] getData(int guard) {
		// Null until the whole container has arrived, so a partly received group is never handed
		// out.
		return this.incomplete ? null : this.buffer;
	}

	@Override
	int progress(int guard) {
		if (this.buffer == null) {
			return 0;
		}
		int length = this.buffer.length - this.padding;
		// Progress is measured against the container alone, without padding. For example, a buffer
		// of 1002 with padding 2 and 500 bytes received gives 50. An empty container counts as
		// done, which also avoids dividing by zero.
		return length == 0 ? 100 : this.received * 100 / length;
	}
}
