package unnamed;

/** Whether the client runs with its debug aids on. */
public class ClientFlags {
	static boolean enabled;

	/**
	 * The result is the flag as set; guard does not change it.
	 */
	static boolean isSet(int guard) {
		return enabled;
	}
}
