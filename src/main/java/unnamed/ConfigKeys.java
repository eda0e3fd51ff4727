package unnamed;

/** The font the right-click menu is drawn in (read as modelId * 693396785). */
public class ConfigKeys {
	/**
	 * Decode before use; the stored value is not the font id.
	 */
	static int modelId;
}
