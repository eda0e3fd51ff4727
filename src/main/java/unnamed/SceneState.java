package unnamed;

/**
 * Drops the scene: the world the zone updates change and the ground and tiles of every level, so
 * the next map the game service sends is built afresh.
 */
public class SceneState {

	static void clear(byte guard) {
		// With no world, the Scene lookups give null until a new map builds one.
		client.world = null;
		java.util.Arrays.fill(Level.layers, null);
		java.util.Arrays.fill(Level.mirroredLayers, null);
		Level.tiles = null;
	}

	/** The same, when the connection starts again. */
	static void reset(int guard) {
		clear((byte) 0);
	}
}
