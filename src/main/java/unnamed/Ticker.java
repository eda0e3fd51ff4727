package unnamed;

/** How loaded the memory is: the share of the VM's maximum heap in use, 0..100. */
public class Ticker {

	static int getValue(int guard) {
		Runtime runtime = Runtime.getRuntime();
		long used = runtime.totalMemory() - runtime.freeMemory();
		// Multiplying before dividing keeps precision: 256 MB used of 1024 MB gives 25.
		return (int) (used * 100L / runtime.maxMemory());
	}
}
