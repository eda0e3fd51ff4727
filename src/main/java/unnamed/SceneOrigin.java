package unnamed;

/** The scene tile x of the zone the zone updates address (read as baseX * 594793843); Archive.baseY holds its y. */
public class SceneOrigin {
	/**
	 * Pairs with Archive.baseY; both give the zone's origin.
	 */
	static int baseX;
}
