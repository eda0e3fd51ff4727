/*
 * Looks up the tile's pile in client.groundItems, clears the tile's drawn entity, and, if the pile
 * has items, places an AnimatedBlob at the tile's centre holding up to three distinct item ids.
 */
package unnamed;

/**
 * Rebuilds the entity drawn for the ground item pile on a scene tile: the first item of the pile
 * on top, then the next two of other ids; an empty tile gets none.
 */
public class GroundItemUpdater {
	static void refresh(int plane, int x, int y, int guard) {
		Scene world = client.world;
		WorldOffset offset = world.getOffset((byte) 0);
		// Same key layout as GroundItems.add, after adding the decoded world offset; plane 1 at
		// world 3200, 3200 gives 1 << 28 | 3200 << 14 | 3200.
		long key = (long) (plane << 28 | y + offset.offsetY * -1340980045 << 14 | x + offset.offsetX * 142122937);
		GroundItemPile pile = (GroundItemPile) client.groundItems.get(key);
		// Cleared first, so a missing or empty pile leaves nothing drawn.
		world.itemPiles[plane][x][y] = null;
		if (pile == null) {
			return;
		}
		ValuePair top = (ValuePair) pile.items.first((byte) 0);
		if (top == null) {
			return;
		}
		ValuePair second = null;
		ValuePair third = null;
		// Skips ids equal to top's or second's, and stops once third is found.
		for (ValuePair item = (ValuePair) pile.items.next(0); item != null && third == null; item = (ValuePair) pile.items.next(0)) {
			if (item.primary != top.primary && (second == null || item.primary != second.primary)) {
				if (second == null) {
					second = item;
				} else {
					third = item;
				}
			}
		}
		// On a raised tile the height comes from the level above, and only below plane 3.
		int level = plane < 3 && world.getTileFlags(0).isRaised(x, y, 0) ? plane + 1 : plane;
		// The tile's centre: tile 10 gives 5376.
		int fineX = x * 512 + 256;
		int fineY = y * 512 + 256;
		AnimatedBlob blob = new AnimatedBlob(world.getContext(0), fineX, Terrain.getHeight(fineX, fineY, level, 0), fineY, plane, level);
		blob.primaryModel = top.primary * 1766855887 * -902872881;
		blob.primaryTag = top.secondary * 1063607991 * 1649155015;
		if (second != null) {
			blob.secondaryModel = second.primary * 1766855887 * 1137302867;
			blob.secondaryTag = second.secondary * 1063607991 * -2003334917;
		}
		if (third != null) {
			blob.tertiaryModel = third.primary * 1766855887 * -1497063131;
			blob.tertiaryTag = third.secondary * 1063607991 * -962384351;
		}
		world.itemPiles[plane][x][y] = blob;
	}
}
