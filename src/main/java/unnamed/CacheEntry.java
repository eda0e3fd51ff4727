package unnamed;

/**
 * A requested group (or index) of an archive on its way from the disk cache (ArchiveEntry) or the
 * update service (TempEntry). It waits in the ArchiveLoader's table under its group id.
 */
public abstract class CacheEntry extends Node {
	/** True while the bytes are still arriving. */
	volatile boolean incomplete = true;
	/** A request a caller waits on: it stays in the loader's table until it is taken. */
	boolean urgent;
	/** Set by the loader's first expiry sweep; a second sweep drops the entry. */
	boolean expired;

	/** The bytes once complete: null where the source had none. */
	abstract byte[] getData(int guard);

	/** How much of the entry has arrived, 0..100. */
	abstract int progress(int guard);

	/**
	 * Starts the spot animation over a width by height area of tiles at x, y on the level (a
	 * cutscene's SpotAnimation), centred on the area and facing rotation.
	 */
	static void spawn(int x, int y, int level, int width, int height, int rotation, int animation, int guard) {
		Scene world = client.world;
		// Without a loaded scene no animation is made and nothing is keyed.
		if (world == null) {
			return;
		}
		// Tiles are 512 units wide, so this is the centre of the area. For example, x 10 and width
		// 2 give 5120 + 512 = 5632.
		int centreX = x * 512 + width * 256;
		int centreY = y * 512 + height * 256;
		int plane = -485993479 * Terrain.currentPlane;
		SpotAnim anim = new SpotAnim(world.getContext(0), animation, 0, plane, level, centreX, Terrain.getHeight(centreX, centreY, plane, 0), centreY,
				x, x + width - 1, y, y + height - 1, rotation, false, 0);
		// The key packs x into the high half; a y of 65536 or more would run into x's bits.
		client.spotAnims.put(new SpotAnimNode(anim), x << 16 | y);
	}
}
