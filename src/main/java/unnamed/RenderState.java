package unnamed;

/** Closes the right-click menu (and its submenu). */
public class RenderState {

	static void closeMenu(int guard) {
		Widget.open = false;
		SubMenuState.close(0);
		// Asks for a redraw only once both the menu and its submenu are closed.
		RedrawState.pending = true;
	}
}
