package unnamed;

/**
 * A node of the engine's intrusive lists and hash tables: a circular doubly linked list through
 * next/previous around a sentinel, and a long hash key (stored encoded: read it as
 * key * -7679453951636933191L).
 */
public class Node {
	public long key;
	public Node next;
	public Node previous;

	/** Takes the node out of the list it is in; an unlinked node is left as it is. */
	public void unlink(int guard) {
		if (this.previous != null) {
			this.previous.next = this.next;
			this.next.previous = this.previous;
			// Both links are cleared so isLinked reports false afterwards.
			this.next = null;
			this.previous = null;
		}
	}

	public boolean isLinked() {
		return this.previous != null;
	}
}
