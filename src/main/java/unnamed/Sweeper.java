package unnamed;

/**
 * Empties a node table, unlinking every node in it.
 */
public class Sweeper {
	static void sweep(NodeTable table, byte guard) {
		// The table object itself stays; only its nodes are unlinked.
		table.clear(0);
	}
}
