package unnamed;

/**
 * The client's windows: get gives the one the game is drawn in.
 */
public class WindowManager {
	WrappingCanvas get(byte guard) {
		// Hands back client.canvas as it is, null before client.start.
		return client.canvas;
	}
}
