package unnamed;

/**
 * The widget the player is interacting with (a dialog or menu opened from an interface), and the
 * key it was opened under.
 */
public class WidgetState {
	static WidgetState current;
	static String currentKey;
	/**
	 * New widgets start open; close only clears this flag.
	 */
	boolean open = true;

	void close(int guard) {
		this.open = false;
	}
}
