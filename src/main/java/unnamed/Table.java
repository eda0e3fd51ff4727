package unnamed;

/**
 * A shared entry: a name the players list matches against (LinkedNode.sharedTable).
 */
public class Table {
	/**
	 * Null until set, and compared as stored.
	 */
	String name;
}
