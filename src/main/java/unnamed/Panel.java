package unnamed;

/**
 * The toolkit the client is asked to draw with (0 = the default), the crown-icon name prefixes and
 * the texture-set definitions.
 */
public class Panel {
	static TextureSet textureSet;
	static int toolkit;

	/** Asks for the toolkit. */
	static void show(int toolkit, boolean now, byte guard) {
		Panel.toolkit = toolkit;
	}

	/** The icon tag put in front of a name: "<img=" + icon + ">". */
	static String lookup(int icon, int guard) {
		return "<img=" + icon + ">";
	}
}
