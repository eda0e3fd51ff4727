package unnamed;

/**
 * The index of the loading screens, group 0 file 0 of its archive: a byte count of screens, then
 * for each screen a byte count of elements and for each element its file (a short, in group 1),
 * y (a short) and level (a byte). Also holds the pack archive.
 */
public class PackIndex {
	static Archive packFile;

	final Archive archive;
	final TilePosition[][] screens;

	PackIndex(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
		byte[] data = archive.readFile(0, 0, 0);
		// A missing index leaves screens null, so isReady answers false.
		if (data == null) {
			this.screens = null;
			return;
		}
		ByteStream stream = new ByteStream(data);
		this.screens = new TilePosition[stream.readUnsignedByte(0)][];
		for (int screen = 0; screen < this.screens.length; screen++) {
			TilePosition[] elements = this.screens[screen] = new TilePosition[stream.readUnsignedByte(0)];
			for (int element = 0; element < elements.length; element++) {
				// Java evaluates arguments left to right, so file, y and level are read in stream
				// order.
				elements[element] = new TilePosition(stream.readUnsignedShort(0), stream.readUnsignedShort(0), stream.readUnsignedByte(0));
			}
		}
	}

	/** The elements of the given screen; none when the index or the screen is missing. */
	TilePosition[] lookupTiles(int screen, int guard) {
		// Returns the stored array, so callers share it; the empty answer is a new array each
		// time.
		return this.screens == null || screen < 0 || screen >= this.screens.length ? new TilePosition[0] : this.screens[screen];
	}

	byte[] readFile(int file, int guard) {
		// Element files live in group 1; group 0 holds only the index.
		return this.archive.readFile(1, file, 0);
	}

	/** True when the index was read. */
	boolean isReady(byte guard) {
		return this.screens != null;
	}
}
