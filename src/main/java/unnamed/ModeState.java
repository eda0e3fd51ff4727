package unnamed;

/** The scene mode the server asked for (read as requestedMode * 1173770455). */
public class ModeState {
	/**
	 * This field holds the encoded form, and the default 0 decodes to mode 0.
	 */
	static int requestedMode;
}
