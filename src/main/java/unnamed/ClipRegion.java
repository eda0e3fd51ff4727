package unnamed;

/**
 * The clip rectangle of the software rasteriser (read as left * -605937057, right * -991699911,
 * top * -323354905, bottom * 1607725).
 */
public class ClipRegion {
	/**
	 * Decode with the multipliers above before comparing or drawing; the stored values are not
	 * pixels.
	 */
	static int left;
	static int right;
	static int top;
	static int bottom;
}
