package jaclib.ping;

/**
 * Stand-in for the maker's jaclib ping helper (native ICMP ping), which can't be had: init()
 * accepts the call; there is no native pinger to set up.
 */
public class Ping {
	static boolean initialised;

	public static void init() {
		initialised = true;
	}
}
