package unnamed;

/**
 * A counter that scripts set (stored encoded: read counter * -118712955).
 */
public class CounterStore {
	/**
	 * Decode with the multiplier before reading; the stored int is not the count.
	 */
	static int counter;
}
