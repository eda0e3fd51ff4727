package unnamed;

/**
 * The scene mode applied (ConfigLoader.returnToTitle): 0, 2, or 512 for the base area. Nothing in
 * the client reads it back (client.appliedMode records the request), so nothing is kept.
 */
public class ModeControl {
	/**
	 * The body is empty, so callers may pass any mode and guard value.
	 */
	static void setMode(int mode, int guard) {
	}
}
