package unnamed;

/** How far the right-click menu has faded out, 0..255 (read as fadeAmount * 664335775). */
public class Preferences {

	/**
	 * Decoded, 0 is not faded at all and 255 is fully faded.
	 */
	static int fadeAmount;
}
