package unnamed;

/**
 * A definition loader the component model builders are handed (see NpcType.buildDetailedModel).
 * Also holds the metrics of the interface font (set once that
 * font is loaded), the top entry of the open menu, and sets the camera's target position.
 */
public class Layout {
	/** The metrics of the font the menu and interface text are measured with. */
	static FontMetrics metrics;
	/** The menu entry at the top of the open menu, or null. */
	static CacheNode topEntry;

	Layout(LoadContext context, AccentMode region, Archive archive, StringUtil names) {
	}

	static FontMetrics getFontMetrics(int guard) {
		return metrics;
	}

	/**
	 * Moves the camera's target to the tile (x, y) at height above the ground; each frame the camera
	 * moves base speed plus distance * speed / 1000 towards it (a speed of 100 or more jumps there;
	 * see Window.updateCameraPosition).
	 */
	static void setPosition(int x, int y, int height, int speed, int baseSpeed, boolean relative, byte guard) {
		// Each value is stored encoded for its holder. For example, at distance 2000 with speed 50
		// and base speed 2, the camera moves 2 + 2000 * 50 / 1000 = 102 per frame.
		CameraTileX.value = x * -1012278691;
		CameraTileZ.value = y * 882132825;
		CameraHeight.offset = height * 1000002755;
		CameraSpeed.value = speed * -1246267547;
		CameraBaseSpeed.value = baseSpeed * 194999515;
	}
}
