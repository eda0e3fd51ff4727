package unnamed;

/** Gives the location of a type and shape on a tile its customisation (null: back to its type's). */
public class LocSpawner {
	static void spawn(int plane, int x, int y, int layer, int id, int type, LocCustomisation customisation, int guard) {
		LocChanges loc = LocChanges.find(plane, x, y, layer);
		// With no entry, or one of another id or type, the location is placed first with rotation
		// 0. A match keeps its rotation and animation.
		if (loc == null || loc.id != id || loc.type != type) {
			LocChanges.apply(plane, x, y, layer, id, type, 0, guard);
			loc = LocChanges.find(plane, x, y, layer);
		}
		loc.customisation = customisation;
	}
}
