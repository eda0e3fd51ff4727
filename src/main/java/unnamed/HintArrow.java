package unnamed;

/** The cycles left of the hint arrow's flashing (read as flashCycles * -1389026817). */
public class HintArrow {
	/**
	 * A zero field means no flashing cycles are left.
	 */
	static int flashCycles;
}
