package unnamed;

/** Walks a queue from its first node to its last. */
public class EntryIterator {

	final NodeQueue queue;
	LinkedNode cursor;

	EntryIterator(NodeQueue queue) {
		this.queue = queue;
	}

	LinkedNode first(int guard) {
		// The head is a sentinel. The walk starts after it and stops on reaching it again.
		this.cursor = this.queue.head.next;
		return this.next();
	}

	LinkedNode next() {
		LinkedNode node = this.cursor;
		// A null link also ends the walk, and the cursor is left null after the end.
		if (node == null || node == this.queue.head) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.next;
		return node;
	}
}
