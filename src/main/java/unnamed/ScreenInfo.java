package unnamed;

/** The right-click menu's height (read as menuHeight * -943208017). */
public class ScreenInfo {
	/**
	 * Set when the menu opens (SceneCamera.openMenu), in encoded form.
	 */
	static int menuHeight;
}
