package unnamed;

/**
 * The parameter value an interface mode sets once (stored encoded: read paramValue * -162621727;
 * -1 until set).
 */
public class ParamStore {
	/**
	 * Starts at the encoded form of -1, so the read value is -1 until a mode sets it.
	 */
	static int paramValue = 8835807;
}
