/*
 * Doubly linked list node carrying a long key, with two ways to detach itself from its neighbours.
 */
package unnamed;

public class LinkedNode extends Node {
	public long key;
	public LinkedNode next;
	public LinkedNode prev;
	public static Table[] sharedTable;

	public void unlinkChecked(int check) {
		try {
			if(null == this.prev) {
				if(check <= 734930784) {
					while(true) {}
				}
			} else {
				((LinkedNode)this.prev).next = this.next;
				((LinkedNode)this.next).prev = this.prev;
				this.next = null;
				this.prev = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acn.h(" + ')');
		}
	}

	/**
	 * A null prev counts as unlinked, so a second call does nothing; when prev is set, next must
	 * be non-null too, and the neighbours are joined before this node's links are cleared.
	 */
	public void unlink() {
		if(null != this.prev) {
			((LinkedNode)this.prev).next = this.next;
			((LinkedNode)this.next).prev = this.prev;
			this.next = null;
			this.prev = null;
		}
	}
}
