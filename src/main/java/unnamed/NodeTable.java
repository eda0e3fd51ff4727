package unnamed;

/**
 * A hash table of nodes by long key: a power-of-two number of buckets, each a circular list around
 * its own sentinel node. The bucket count is stored encoded (read it as count * -1505694773).
 */
public class NodeTable {
	Node[] nodes;
	int count;
	Node cursor;
	int bucketIndex;

	public NodeTable(int buckets) {
		this.count = buckets * 1550148067;
		// Indexing masks the key with count - 1, so buckets must be a power of two.
		this.nodes = new Node[buckets];
		for (int index = 0; index < buckets; ++index) {
			Node head = this.nodes[index] = new Node();
			head.next = head;
			head.previous = head;
		}
	}

	/** The node stored under the key, or null. */
	public Node get(long key) {
		// The mask keeps the index in range even for a negative key. Example: 8 buckets and key 13
		// give 13 & 7 = bucket 5.
		Node head = this.nodes[(int) (key & (long) (this.count * -1505694773 - 1))];
		for (this.cursor = head.next; this.cursor != head; this.cursor = this.cursor.next) {
			// Keys are stored encoded by put and decoded here; the two multipliers must change
			// together.
			if (this.cursor.key * -7679453951636933191L == key) {
				Node found = this.cursor;
				// The cursor is left at the node after the one found.
				this.cursor = this.cursor.next;
				return found;
			}
		}
		this.cursor = null;
		return null;
	}

	/** Stores the node under the key, at the end of its bucket; it leaves any list it was in. */
	public void put(Node node, long key) {
		if (node.previous != null) {
			node.unlink(0);
		}
		Node head = this.nodes[(int) (key & (long) (this.count * -1505694773 - 1))];
		node.previous = head.previous;
		node.next = head;
		node.previous.next = node;
		node.next.previous = node;
		node.key = key * -8272069064242003831L;
	}

	/** The first node of the table in bucket order, or null; starts an iteration. */
	public Node firstEntry(byte guard) {
		this.bucketIndex = 0;
		return this.nextEntry(guard);
	}

	/** The next node of the iteration begun by firstEntry, or null at the end. */
	public Node nextEntry(byte guard) {
		// Within a bucket, the walk goes on until the cursor returns to that bucket's own
		// sentinel.
		if (this.bucketIndex > 0 && this.cursor != this.nodes[this.bucketIndex - 1]) {
			Node node = this.cursor;
			this.cursor = node.next;
			return node;
		}
		while (this.bucketIndex < this.count * -1505694773) {
			// Empty buckets are skipped: their sentinel's next is the sentinel itself.
			Node node = this.nodes[this.bucketIndex++].next;
			if (node != this.nodes[this.bucketIndex - 1]) {
				this.cursor = node.next;
				return node;
			}
		}
		return null;
	}

	/** Unlinks every node. */
	public void clear(int guard) {
		for (Node head : this.nodes) {
			while (head.next != head) {
				// Only the links are cleared; each node keeps its stored key.
				head.next.unlink(0);
			}
		}
		this.cursor = null;
	}

	/** Keeps a byte array for later reads: the array itself, or a copy of it when asked. */
	static Object pack(byte[] data, boolean copy, int guard) {
		// Without copy, later writes to the caller's array show through in what was kept.
		return copy ? data.clone() : data;
	}
}
