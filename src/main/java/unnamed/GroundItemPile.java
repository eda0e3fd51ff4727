package unnamed;

/** The items lying on one world tile (ValuePair: item id, amount), kept in client.groundItems. */
public class GroundItemPile extends Node {
	/**
	 * Items in the order GroundItems appended them. The first is the one drawn on top.
	 */
	final LinkedQueue items = new LinkedQueue();
}
