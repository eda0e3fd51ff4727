package unnamed;

/**
 * Holds the sprite archive, opened by the start-up load.
 */
public class SpriteSet {
	/**
	 * Null until the start-up load assigns it.
	 */
	static Archive spriteFile;
}
