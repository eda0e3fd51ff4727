package unnamed;

/**
 * One element of a loading screen that has to be loaded before it is shown; reports how far it has
 * come, 0..100.
 */
public abstract class LoadTask {
	/**
	 * Implementations must keep the result within 0..100.
	 */
	abstract int getPercent(int guard);
}
