package unnamed;

/**
 * A queue of nodes in insertion order: a circular list around a sentinel, with one cursor for
 * walking it (first/next, or peekFirst/peekNext under the names other callers use).
 */
public class LinkedQueue {
	/** The texture source of the texture currently rendered (set by PixelRenderer). */
	static ScreenState screen;

	Node sentinel = new Node();
	Node cursor;

	public LinkedQueue() {
		this.sentinel.next = this.sentinel;
		this.sentinel.previous = this.sentinel;
	}

	/** Appends the node; it leaves any list it was in. */
	public void addLast(Node node, int guard) {
		// A node that is still linked is taken out first, so it is never in two lists.
		if (node.previous != null) {
			node.unlink(0);
		}
		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public void add(Node node, int guard) {
		this.addLast(node, guard);
	}

	/** The first node, or null when empty; the cursor then stands after it. */
	public Node peekFirst(byte guard) {
		Node node = this.sentinel.next;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		// The cursor already holds the next node, so unlinking the node just returned leaves the
		// walk intact. There is only one cursor, so a nested walk ends the outer one.
		this.cursor = node.next;
		return node;
	}

	/** The node at the cursor, or null at the end; the cursor moves on. */
	public Node peekNext(int guard) {
		Node node = this.cursor;
		if (node == this.sentinel || node == null) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.next;
		return node;
	}

	public Node first(byte guard) {
		return this.peekFirst(guard);
	}

	public Node next(int guard) {
		return this.peekNext(guard);
	}

	/** The number of nodes queued. */
	public int size(int guard) {
		int size = 0;
		// This walks the whole list each time it is called.
		for (Node node = this.sentinel.next; node != this.sentinel; node = node.next) {
			++size;
		}
		return size;
	}
}
