package unnamed;

/**
 * The five step kinds StateLoader.defaultTypes lists, and which loading-screen archive the start-up
 * load uses: the alternate one whenever the platform is not headless.
 */
public class Step {
	/**
	 * Compared by identity: each is a distinct instance that holds no data.
	 */
	static final Step FIRST = new Step();
	static final Step SECOND = new Step();
	static final Step THIRD = new Step();
	static final Step FOURTH = new Step();
	static final Step FIFTH = new Step();

	/**
	 * False until set.
	 */
	static boolean useAlt;
}
