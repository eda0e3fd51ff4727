package unnamed;

/** The number of logic ticks in a second: durations given in seconds are scaled by it. */
public class ScaleHolder {

	static int getScale(byte guard) {
		// A duration of 2 seconds becomes 2 * TICKS_PER_SECOND ticks.
		return client.TICKS_PER_SECOND;
	}
}
