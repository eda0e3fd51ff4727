package unnamed;

/**
 * Asked for the toolkit the client draws with (0 = the default; the toolkits are not rebuilt, so
 * nothing is kept), the crown-icon name prefixes and the texture-set definitions.
 */
public class Panel {
	static TextureSet textureSet;

	/** Asks for the toolkit. */
	static void show(int toolkit, boolean now, byte guard) {
	}

	/** The icon tag put in front of a name: "<img=" + icon + ">". */
	static String lookup(int icon, int guard) {
		// For icon 3 this gives "<img=3>", put in front of the name.
		return "<img=" + icon + ">";
	}
}
