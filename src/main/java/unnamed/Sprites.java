package unnamed;

/** The map's marker sprites (1 is the generic marker) and its function icons, once loaded. */
public class Sprites {

	/**
	 * Two slots, both null until loaded.
	 */
	static Sprite[] markers = new Sprite[2];

	static Sprite[] icons = new Sprite[0];
}
