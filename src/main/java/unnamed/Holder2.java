package unnamed;

/**
 * Holds the task list definitions.
 */
public class Holder2 {
	/**
	 * Null until assigned. Holds one shared set of task list definitions.
	 */
	static Tasks tasks;
}
