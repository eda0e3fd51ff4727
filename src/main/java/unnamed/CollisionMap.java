package unnamed;

/** A map of one flag byte per tile, rows of stride bytes. */
public class CollisionMap {
	byte[] flags;
	/**
	 * Bytes per row; a new row starts every stride bytes in flags.
	 */
	int stride;
}
