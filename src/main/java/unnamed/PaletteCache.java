package unnamed;

/** One holder of the 256-entry palette that the logout reset replaces; PaletteHolder, PaletteCache,
 * PaletteState and ArchiveFile share one array, so a write through one is seen by all. */
public class PaletteCache {

	/**
	 * Each holder starts with its own zeroed 256-entry array. Writes are shared only once one
	 * array is assigned to all of them.
	 */
	static short[] palette = new short[256];
}
