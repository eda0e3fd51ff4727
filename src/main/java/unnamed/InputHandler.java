package unnamed;

/**
 * The sprite definitions.
 */
public class InputHandler {
	/**
	 * Null until assigned. Holds one shared set of sprite definitions.
	 */
	static SpriteSet2 sprites;
}
