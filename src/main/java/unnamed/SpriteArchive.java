package unnamed;

/** The archive of sprites that interface components draw (one group a sprite id). */
public class SpriteArchive {
	/**
	 * Null until assigned.
	 */
	static Archive archive;
}
