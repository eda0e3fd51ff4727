package unnamed;

/** The game's key code for each AWT key code (0: a key the game does not use). */
public class KeyboardState {
	/**
	 * Indexes 0..520; a larger AWT key code is out of range.
	 */
	static final int[] keyCodeMap = new int[521];
}
