package unnamed;

/**
 * The right-click menu: whether it is open, its entries (CacheNode, kept in order; the first entry
 * is the default action) and, while grouped, the entry groups (NodeCache, by target, with
 * cacheTable holding them by key), the open submenu of a group, the row geometry, and a click
 * deferred while a target is being chosen (deferredState 1 choose the entry, 2 open the menu).
 * Encoded fields are read as: maxEntries * -1374845841 (-1 no limit), entryCount * -1734648165,
 * rowHeight * 2103004537, menuY * -1155163527, groupCount * -419771395, fadeStep * -342345273.
 */
public class Widget {

	static boolean open;
	/**
	 * -1, stored encoded: no limit on the number of entries.
	 */
	static int maxEntries = 1918655119 * -1;
	static int entryCount;
	static boolean useFontMetrics;
	/**
	 * 15 by default, stored encoded.
	 */
	static int rowHeight = 15 * -979071799;
	static boolean grouped;
	static final NodeQueue entries = new NodeQueue();
	static final NodeQueue regularEntries = new NodeQueue();
	static final NodeQueue specialEntries = new NodeQueue();
	static final NodeQueue groups = new NodeQueue();
	/**
	 * groups and cacheTable hold the same groups, in order and by key; change them together.
	 */
	static final NodeTable cacheTable = new NodeTable(16);
	static int groupCount;
	static NodeCache subMenu;
	static int menuY;
	static int deferredState;
	static CacheNode deferredEntry;
	/** The menu frame's text renderer (built on the first draw) and how far the menu has faded in. */
	static TextRenderer model;
	static int fadeStep;
}
