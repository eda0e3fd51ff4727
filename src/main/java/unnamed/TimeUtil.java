package unnamed;

/**
 * Sleeping that an interrupt does not cut short.
 */
public class TimeUtil {
	static void sleep(long millis) {
		long end = System.currentTimeMillis() + millis;
		// An interrupt only ends one sleep: the loop sleeps again for the time left. Zero or
		// negative millis returns at once.
		for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
			try {
				Thread.sleep(left);
			} catch (InterruptedException ignored) {
			}
		}
	}
}
