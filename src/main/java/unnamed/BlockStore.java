package unnamed;

/**
 * The id the current screen block selects, or -1 for none.
 */
public class BlockStore {
	/**
	 * Shared static state: any caller reading currentId sees the last value set here.
	 */
	static int current = -1;

	static int currentId(int guard) {
		return current;
	}
}
