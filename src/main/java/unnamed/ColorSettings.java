package unnamed;

/**
 * The right-click menu's text colour (read as textColor * 1996602171); an instance holds the tint
 * (client.tintConfig) the locations of tinted types take.
 */
public class ColorSettings {
	static int textColor;

	/**
	 * Starts with all four values at 0; getEntry returns this same instance.
	 */
	DefinitionLoader tint = new DefinitionLoader(0, 0, 0, 0);

	DefinitionLoader getEntry(byte guard) {
		return this.tint;
	}
}
