package unnamed;

/** Adds entries to the right-click menu (DataStore.submitRequest). */
public class RequestQueue {
	/** Appends the entry to the menu's entries and counts it (Widget.entryCount, read as entryCount * -1734648165). */
	static void enqueue(CacheNode entry, byte guard) {
		Widget.entries.addLast(entry, 0);
		// Steps the encoded count once for each entry added.
		Widget.entryCount += -1375316077;
	}
}
