package unnamed;

/**
 * A texel layout of the GL toolkits: the GL format and how many components a texel has (rows,
 * stored encoded: read rows * 130803693).
 */
public class Tier {
	/**
	 * LEVEL_2 and LEVEL_6 have equal layouts but are distinct objects, so == tells them apart.
	 */
	static final Tier LEVEL_2 = new Tier(6409, 1);
	static final Tier LEVEL_3 = new Tier(6406, 1);
	static final Tier LEVEL_5 = new Tier(6410, 2);
	static final Tier LEVEL_6 = new Tier(6409, 1);

	/** GL_ALPHA 6406, GL_LUMINANCE 6409, GL_LUMINANCE_ALPHA 6410. */
	final int format;
	int rows;

	Tier(int format, int rows) {
		this.format = format;
		// The count is kept in stored form; read it back as rows * 130803693.
		this.rows = rows * -1546875419;
	}
}
