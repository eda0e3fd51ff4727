package unnamed;

/**
 * The archive music tracks are played from: the sound archive (FileKind.SOUNDS), which the loading
 * steps open. A track's group holds its song (file 0) and its instruments (SessionData).
 */
public class TrackArchives {
	/**
	 * Null until the loading steps open the sound archive.
	 */
	static Archive primary;
}
