package unnamed;

/**
 * How the main view is driven: 0 free, 2 and 4 by resource playback, 3 by a camera transition
 * (stored encoded: read mode * -635191743); client.mainView is the view itself.
 */
public class ViewState {
	static int mode;
	/** The scene the main view shows now, or null. */
	Object active;

	/**
	 * Free mode; 0 stays 0 under any multiplier, so it needs no encoding.
	 */
	static void reset(short guard) {
		mode = 0;
	}

	Object getActive(int guard) {
		return this.active;
	}
}
