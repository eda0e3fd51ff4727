package unnamed;

/** State of the hand-over between applets (set by DataStore.resetState). */
public class CrossApplet {
	/**
	 * Set together by DataStore.resetState.
	 */
	static int stateCode;
	static int stateDelay;
	static int stateCounter;
}
