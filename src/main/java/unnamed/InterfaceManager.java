package unnamed;

/** Closes open interfaces and unloads interface groups. */
public class InterfaceManager {
	/**
	 * Takes the interface out of client.openInterfaces; with unload its group is unloaded, with
	 * closeNested the interfaces open inside its components are closed as well.
	 */
	static void close(OpenInterface entry, boolean unload, boolean closeNested, byte guard) {
		entry.unlink(0);
		if (unload) {
			unload(entry.id, 0);
		}
		if (closeNested) {
			Node sentinel = client.openInterfaces.sentinel;
			for (Node node = sentinel.next; node != sentinel;) {
				OpenInterface nested = (OpenInterface) node;
				// Advance before closing, because close unlinks the node.
				node = node.next;
				// The high 16 bits of parentId hold the group of the parent component.
				if (nested.parentId >> 16 == entry.id) {
					close(nested, unload, true, guard);
					// Restart from the head, since a nested close may have removed the saved next
					// node.
					node = sentinel.next;
				}
			}
		}
	}

	/** Marks the interface group not loaded and drops its components and data. */
	static void unload(int id, int guard) {
		// -1 means no interface, so there is nothing to unload.
		if (id == -1) {
			return;
		}
		ObjectDefinition.unloadModel(id);
		ObjectDefinition.releaseModelSlot(id);
	}
}
