package unnamed;

/**
 * The loading screen's frame budget, in milliseconds a frame.
 */
public class Throttle {
	/**
	 * 20 ms a frame is about 50 frames a second while loading.
	 */
	static int budget = 20;
}
