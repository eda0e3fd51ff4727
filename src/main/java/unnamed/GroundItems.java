package unnamed;

/** Puts items on the piles of client.groundItems, keyed plane << 28 | world y << 14 | world x. */
public class GroundItems {
	static void add(int plane, int x, int y, ValuePair item, int guard) {
		// x and y must each fit in 14 bits, or they run into the next field.
		long key = (long) (plane << 28 | y << 14 | x);
		GroundItemPile pile = (GroundItemPile) client.groundItems.get(key);
		if (pile == null) {
			pile = new GroundItemPile();
			client.groundItems.put(pile, key);
		}
		pile.items.addLast(item, 0);
	}
}
