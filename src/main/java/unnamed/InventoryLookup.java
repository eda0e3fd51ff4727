package unnamed;

/**
 * Finds inventories; also holds the menu entry that a left click runs and the entry of the item
 * the mouse is over.
 */
public class InventoryLookup {
	/** The menu entry of the item under the mouse, or null. */
	static CacheNode item;
	/** The menu entry a left click runs, or null when a click opens the menu. */
	static CacheNode leftClickEntry;

	/** The inventory with the id (the alternate set when alternate), or null when there is none. */
	static Inventory find(int id, boolean alternate, int guard) {
		// The alternate set uses the same cache with the id's sign bit set, so a negative id would
		// mix the two sets.
		return (Inventory) Inventory.inventoryCache.get(id | (alternate ? Integer.MIN_VALUE : 0));
	}
}
