package unnamed;

/**
 * The minimap marker sprites, by kind: 2 other player, 3 friend, 4 team mate, 5 shared, 6 marked,
 * 7 tagged.
 */
public class MarkerSprites {
	/**
	 * Eight slots indexed by kind; kinds 0 and 1 have no sprite listed.
	 */
	static Sprite[] icons = new Sprite[8];
}
