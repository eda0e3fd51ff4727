/*
 * Callbacks a view reports to: position and movement, size, region, visibility, enabled state,
 * toggles and active state.
 */
package unnamed;

public interface ViewListener {

	void onSetPosition(int x, int y, int z);

	void onToggle(boolean enabled, int flags);

	void onEnabled(boolean enabled);

	void onRegion(int x, int y, int width, int height);

	void onVisible(boolean visible);

	void onActive(boolean active);

	void onMove(int x, int y, int z);

	void onResize(int width, int height, int depth);
}
