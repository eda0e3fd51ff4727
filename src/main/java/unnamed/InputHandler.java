package unnamed;

/**
 * The components whose input state is held (pressed keys by component key), and the sprite
 * definitions.
 */
public class InputHandler {
	static SpriteSet2 sprites;
	static final java.util.HashSet<Integer> heldKeys = new java.util.HashSet<>();

	/** Forgets the input held for the component key. */
	static void clearKey(int key, int guard) {
		heldKeys.remove(key);
	}
}
