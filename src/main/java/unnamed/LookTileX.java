package unnamed;

/** The tile x the scripted camera looks at (Window reads it pre-multiplied by 512, as value * 1721051648). */
public class LookTileX {

	/**
	 * Window's read multiplier already folds in the 512 per tile.
	 */
	static int value;
}
