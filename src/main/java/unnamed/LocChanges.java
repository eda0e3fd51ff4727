package unnamed;

/**
 * A location the server placed or removed on a tile of the world (id -1: the layer is emptied),
 * kept in the world's table by tile and layer, with its customisation and its animation.
 */
public class LocChanges extends Node {
	int plane;
	int x;
	int y;
	int layer;
	int id;
	int type;
	int rotation;
	LocCustomisation customisation;
	int animation = -1;

	static long key(int plane, int x, int y, int layer) {
		// Packs y into bits 2..15, x into 16..29 and plane from bit 30, with the layer in the low
		// two bits. Layer must stay below 4, and x and y below 16384. Plane must stay below 8,
		// since plane << 28 is an int shift. Example: plane 1, x 3, y 2, layer 1 gives (268435456
		// + 49152 + 2) << 2 | 1.
		return (long) (plane << 28 | x << 14 | y) << 2 | (long) layer;
	}

	/** The location in the layer of the tile, null when the server changed none there. */
	static LocChanges find(int plane, int x, int y, int layer) {
		return (LocChanges) client.world.locs.get(key(plane, x, y, layer));
	}

	static void apply(int plane, int x, int y, int layer, int id, int type, int rotation, int guard) {
		LocChanges loc = find(plane, x, y, layer);
		if (loc == null) {
			loc = new LocChanges();
			loc.plane = plane;
			loc.x = x;
			loc.y = y;
			loc.layer = layer;
			// The entry goes into the world table once; later calls for the same tile and layer
			// reuse it.
			client.world.locs.put(loc, key(plane, x, y, layer));
		}
		loc.id = id;
		loc.type = type;
		loc.rotation = rotation;
		// A new placement drops the earlier customisation and animation, so a reused entry keeps
		// neither.
		loc.customisation = null;
		loc.animation = -1;
	}
}
