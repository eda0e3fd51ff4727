package unnamed;

/** The plane the local player is on (read as currentPlane * -485993479), and the ground's height. */
public class Terrain {
	static int currentPlane;

	/** The ground's height at the fine position x, y of the level; 0 where no ground is built. */
	static int getHeight(int x, int y, int level, int guard) {
		HeightMap map = Level.layers[level];
		// A level with no height map yet reads as flat ground at 0.
		return map == null ? 0 : map.getHeight(x, y, guard);
	}
}
