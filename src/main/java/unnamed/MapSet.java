package unnamed;

/**
 * Holds the second map archive and the defaults record read from the archive file.
 */
public class MapSet {
	/**
	 * Null until assigned; readers must check before use.
	 */
	static Archive mapFile2;
	static Audio mapAudio;
}
