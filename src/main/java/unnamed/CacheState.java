package unnamed;

/**
 * The memory the client may use for its caches, in megabytes (0 when not measured). The count is
 * stored encoded: read it as count * 436382027.
 */
public class CacheState {
	int count;

	CacheState(boolean measure) {
		if (measure) {
			// The shift by 20 turns bytes into megabytes: a 512 MiB heap gives 512.
			this.count = (int) (Runtime.getRuntime().maxMemory() >> 20) * -1596155805;
		}
	}
}
