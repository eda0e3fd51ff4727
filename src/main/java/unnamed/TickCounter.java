package unnamed;

/**
 * Counters: the ids handed to the entities a cutscene places (read as idCounter * 1510834909) and
 * the ticks a component has been dragged (read as ticks * -758603815).
 */
public class TickCounter {
	/**
	 * Both start at zero and are read through the multipliers noted above.
	 */
	static int idCounter;
	static int ticks;
}
