package unnamed;

/** The interface sprites, with ten spare slots past the loaded ones (GameStateUpdater.fillCache). */
public class SpriteCache {

	/**
	 * Null until GameStateUpdater.fillCache fills it.
	 */
	static Sprite[] sprites;
}
