package unnamed;

/**
 * Work a background TaskRunner services every pass.
 */
public interface TaskSlot {
	/**
	 * Called again on every pass of the runner.
	 */
	void process();
}
