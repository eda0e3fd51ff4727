package unnamed;

/**
 * Holds the Node2 definitions.
 */
public class Pair {
	/**
	 * Null until assigned.
	 */
	static Node2 nodes;
}
