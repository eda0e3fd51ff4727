package unnamed;

/**
 * Walks a queue's ring of nodes linked through their LinkedNode links, from the sentinel head's
 * next node back round to the head.
 */
public class NodeRing {
	/**
	 * This is the queue's own head, so the ring sees later changes to the queue. It walks with its
	 * own cursor, apart from the queue's.
	 */
	final LinkedNode sentinel;
	LinkedNode cursor;

	NodeRing(NodeQueue queue) {
		this.sentinel = queue.head;
	}

	/** The first node, or null when the ring is empty. */
	LinkedNode first(byte guard) {
		this.cursor = this.sentinel.next;
		return this.next();
	}

	/** The node at the cursor, moving the cursor on, or null at the end. */
	LinkedNode next() {
		LinkedNode node = this.cursor;
		if (node == null || node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.next;
		return node;
	}
}
