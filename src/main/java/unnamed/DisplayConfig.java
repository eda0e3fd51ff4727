package unnamed;

/** Whether the loading-screen display mode is in use (ClientReset.getDisplayMode reports 3 then). */
public class DisplayConfig {

	/**
	 * Starts false, so the mode is off until something sets it.
	 */
	static boolean enabled;
}
