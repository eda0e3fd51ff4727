package unnamed;

/**
 * The pack synchroniser, started over the pack archive; nothing in the client reads it back from
 * here, so nothing is kept.
 */
public class Sync {
	/**
	 * The body is empty: the archive is neither kept nor read.
	 */
	static void start(Archive packs, int guard) {
	}
}
