package unnamed;

/** Two caches that other threads fill too; OverlayRenderer.clearCaches empties them under their locks. */
public class CacheRegistry {
	static final ModelCache2 primary = new ModelCache2(64);
	static final ModelCache2 secondary = new ModelCache2(64);
}
