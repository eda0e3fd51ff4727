package unnamed;

/**
 * What the world is: none yet (no map built), a map bounded by its scene, or an unbounded one
 * (whose ground items are kept even off the scene).
 */
public class WorldState {
	/**
	 * INACTIVE and BOUNDED share the same flag, so only identity tells them apart.
	 */
	static final WorldState INACTIVE = new WorldState(false);
	static final WorldState BOUNDED = new WorldState(false);
	static final WorldState UNBOUNDED = new WorldState(true);

	final boolean unbounded;

	WorldState(boolean unbounded) {
		this.unbounded = unbounded;
	}

	boolean isUnbounded(byte guard) {
		return this.unbounded;
	}
}
