package unnamed;

/**
 * The pack synchroniser, started over the pack archive.
 */
public class Sync {
	static Archive packs;

	static void start(Archive packs, int guard) {
		Sync.packs = packs;
	}
}
