package unnamed;

/**
 * A texture's settings as the texture index lists them (ModelLoader reads them column by column):
 * its average colour, its brightness and contrast, its scroll speeds and wrap modes, how it is
 * blended and filtered, its size (read as size * 2013717385), its animation (read as
 * animation * -2024453303) and its pixel format (read as format * 187683655).
 */
public class ColourConfig {
	/** The texture source of the game, built at start. */
	static ModelLoader modelLoader;

	short colour;
	int format;
	/**
	 * Signed bytes, so brightness and contrast may be negative.
	 */
	byte brightness;
	byte contrast;
	int animation;
	boolean opaque;
	byte speedU;
	byte speedV;
	byte wrapU;
	byte wrapV;
	boolean skyBox;
	boolean mipmapped;
	boolean alphaBlended;
	boolean lit;
	boolean repeated;
	byte blendMode;
	boolean filtered;
	boolean shaded;
	/**
	 * size, animation and format are stored encoded; decode with the multipliers in the class
	 * comment.
	 */
	int size;
}
