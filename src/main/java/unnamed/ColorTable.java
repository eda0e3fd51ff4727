package unnamed;

/** The right-click menu's colour of the entry under the mouse (read as hoverColor * -1068546859). */
public class ColorTable {
	/**
	 * Decode before use; the stored value is not the colour itself.
	 */
	static int hoverColor;
}
