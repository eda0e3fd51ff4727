/*
 * Keeps CacheNode entries in a NodeQueue ordered by Hashes.precedes on each node's action, and
 * counts them in size. Insertion unlinks a node from wherever it sits and puts it before the first
 * entry it precedes, reporting whether it became the head. Removal unlinks an entry and reports
 * whether the head's action value changed. Emptying the queue is the exception: this node then
 * leaves its own list and the call returns false.
 */
package unnamed;

public class NodeCache extends LinkedNode {

	/**
	 * Each insert or removal changes this by one fixed step, and the removal methods test it for
	 * zero as size * -1674627651.
	 */
	int size;
	final String key2;
	/**
	 * head is a sentinel: head.next == head means the queue is empty.
	 */
	final NodeQueue queue;

	NodeCache(String key) {
		try {
		this.key2 = key;
		queue = new NodeQueue();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
						  "aje.<init>(" + ')');
		}
	}

	/**
	 * Returns the head entry's action times -172481765, or -1 for an empty queue; the removal
	 * methods compare this value before and after unlinking.
	 */
	int headHash(int i) {
		try {
		if (queue.head != ((LinkedNode) queue.head).next) {
			if (i <= -1486295709)
				throw new IllegalStateException();
			return ((((CacheNode) (((LinkedNode) queue.head)
								.next))
					.action)
					  * -172481765);
		}
		return -1;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aje.t(" + ')');
		}
	}

	int headHashValue() {
		if (queue.head != ((LinkedNode) queue.head).next)
			return ((((CacheNode) (((LinkedNode) queue.head).next))
					 .action)
				* -172481765);
		return -1;
	}

	boolean removeIfStale(CacheNode entry, int check) {
		try {
		// Read before unlinking, since entry may be the current head.
		int oldHead = headHash(1014448596);
		entry.unlinkChecked(1177644178);
		size -= 1960422805;
		// When the last entry leaves, this node unlinks itself, decrements Widget.groupCount and
		// is stored in Widget.cacheTable under the removed entry's key.
		if (size * -1674627651 == 0) {
			unlink(1407909614);
			unlinkChecked(1644640214);
			Widget.groupCount -= 631630165;
			Widget.cacheTable.put(this, (8865075300337729633L
								  * entry.key));
			return false;
		}
		// With head values [3, 7], removing 3 leaves 7 in front and returns true, while removing 7
		// leaves 3 there and returns false. A new head with the same value also gives false.
		if (oldHead != headHash(-812932915)) {
			if (check <= -1688437369) {
				while (true) {}
			}
			return true;
		}
		return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aje.j(" + ')');
		}
	}

	/**
	 * node is unlinked first, so a node already queued is moved rather than linked twice. The
	 * result is true when node becomes the head, either because it precedes the first entry or
	 * because the queue was empty and it was appended. Preceding a later entry, or no entry in a
	 * non-empty queue, gives false.
	 */
	boolean addOrPromote(CacheNode node, short i) {
		try {
		boolean atFront = true;
		node.unlinkChecked(2025507726);
		CacheNode current
			= ((CacheNode)
			   queue.peekFirst((byte) 4));
		while (current != null) {
			if (i != 128)
				throw new IllegalStateException();
			if (Hashes.precedes
				(-172481765 * node.action,
				 -172481765 * current.action, 1140832586)) {
				if (i != 128) {
					while (true) {}
				}
				NodeLinker.insertBefore(node, current, (byte) 25);
				size += 1960422805;
				if (atFront) {
					if (i != 128) {
						while (true) {}
					}
					return true;
				}
				return false;
			}
			current = ((CacheNode) queue.peekNext(1406232396));
			atFront = false;
		}
		queue.add(node, -1043373557);
		size += 1960422805;
		return atFront;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aje.r(" + ')');
		}
	}

	/**
	 * Same ordered insert and result as addOrPromote.
	 */
	boolean touch(CacheNode entry) {
		boolean atFront = true;
		entry.unlinkChecked(1565570821);
		CacheNode existingNode
			= (CacheNode) queue.peekFirst((byte) 4);
		while (existingNode != null) {
			if (Hashes.precedes(-172481765 * entry.action,
						  -172481765 * existingNode.action,
						  2005662060)) {
				NodeLinker.insertBefore(entry, existingNode,
							  (byte) -50);
				size += 1960422805;
				return atFront;
			}
			existingNode
				= (CacheNode) queue.peekNext(720884380);
			atFront = false;
		}
		queue.add(entry, -169785881);
		size += 1960422805;
		return atFront;
	}

	/**
	 * Same removal and result as removeIfStale.
	 */
	boolean removeIfStaleS(CacheNode entry) {
		int oldHead = headHash(552809630);
		entry.unlinkChecked(1016117579);
		size -= 1960422805;
		if (size * -1674627651 == 0) {
			unlink(1229225499);
			unlinkChecked(1319161371);
			Widget.groupCount -= 631630165;
			Widget.cacheTable.put(this, (8865075300337729633L
								  * entry.key));
			return false;
		}
		return oldHead != headHash(1500483330);
	}

	boolean removeIfStaleP(CacheNode entry) {
		int oldHead = headHash(2111319107);
		entry.unlinkChecked(1516102983);
		size -= 1960422805;
		if (size * -1674627651 == 0) {
			unlink(804338151);
			unlinkChecked(944454608);
			Widget.groupCount -= 631630165;
			Widget.cacheTable.put(this, (8865075300337729633L
								  * entry.key));
			return false;
		}
		return oldHead != headHash(-1014355393);
	}

	boolean removeIfStaleU(CacheNode entry) {
		int oldHead = headHash(474255298);
		entry.unlinkChecked(1652988596);
		size -= 1960422805;
		if (size * -1674627651 == 0) {
			unlink(1866398890);
			unlinkChecked(1392686653);
			Widget.groupCount -= 631630165;
			Widget.cacheTable.put(this, (8865075300337729633L
								  * entry.key));
			return false;
		}
		return oldHead != headHash(1816941808);
	}

	boolean removeIfStaleZ(CacheNode entry) {
		int oldHead = headHash(1514922129);
		entry.unlinkChecked(1926337423);
		size -= 1960422805;
		if (size * -1674627651 == 0) {
			unlink(1814913620);
			unlinkChecked(2032734410);
			Widget.groupCount -= 631630165;
			Widget.cacheTable.put(this, (8865075300337729633L
								  * entry.key));
			return false;
		}
		return oldHead != headHash(1288209155);
	}
}
