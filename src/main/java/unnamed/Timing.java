package unnamed;

/** The time of the last timed event in ms; the logout reset sets it back to 0. */
public class Timing {

	/**
	 * 0 until a timed event is recorded, and again after logout.
	 */
	static long lastTime;
}
