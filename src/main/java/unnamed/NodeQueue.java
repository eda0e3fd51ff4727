package unnamed;

/**
 * A queue of LinkedNodes in insertion order, linked through their next/prev (so a node can be in
 * one NodeQueue and, through Node's links, in one hash table at once): a circular list around the
 * sentinel head, with one cursor for walking it (peekFirst/peekNext, also named first/next).
 */
public class NodeQueue {
	final LinkedNode head = new LinkedNode();
	LinkedNode cursor;

	public NodeQueue() {
		this.head.next = this.head;
		this.head.prev = this.head;
	}

	/** Appends the node; it leaves the queue it was in. */
	public void addLast(LinkedNode node, int guard) {
		// Called even for a node that is already here, which moves it to the end.
		node.unlink();
		node.prev = this.head.prev;
		node.next = this.head;
		node.prev.next = node;
		node.next.prev = node;
	}

	public void add(LinkedNode node, int guard) {
		this.addLast(node, guard);
	}

	/** Takes the first node out of the queue and returns it, or null when empty. */
	public LinkedNode removeFirst(byte guard) {
		LinkedNode node = this.head.next;
		// The head is the sentinel, so an empty queue has head.next == head.
		if (node == this.head) {
			return null;
		}
		node.unlink();
		return node;
	}

	/** The first node, or null when empty; the cursor then stands after it. */
	public LinkedNode peekFirst(byte guard) {
		this.cursor = this.head.next;
		// Only one cursor exists, so starting a new walk ends any walk in progress.
		return this.peekNext(0);
	}

	/** The node at the cursor, or null at the end; the cursor moves on. */
	public LinkedNode peekNext(int guard) {
		LinkedNode node = this.cursor;
		// A null cursor means no walk is running or the last one ended; both answer null.
		if (node == this.head || node == null) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.next;
		return node;
	}

	public LinkedNode first(byte guard) {
		return this.peekFirst(guard);
	}

	public LinkedNode next(int guard) {
		return this.peekNext(guard);
	}

	/** Moves every node of this queue, in order, to the end of the other queue; this one is left empty. */
	public void appendTo(NodeQueue other, int guard) {
		if (this.head.next != this.head) {
			LinkedNode first = this.head.next;
			LinkedNode last = this.head.prev;
			first.prev = other.head.prev;
			first.prev.next = first;
			last.next = other.head;
			other.head.prev = last;
			this.head.next = this.head;
			this.head.prev = this.head;
		}
		// The cursor is reset even when there was nothing to move, because it could point into
		// nodes that now belong to the other queue.
		this.cursor = null;
	}

	/** Unlinks every node. */
	public void clear(int guard) {
		while (this.head.next != this.head) {
			this.head.next.unlink();
		}
		// Dropped so that a walk cannot go on from a node that has been unlinked.
		this.cursor = null;
	}
}
