package unnamed;

/** Closes the open submenu. */
public class SubMenuState {

	static void close(int guard) {
		Widget.subMenu = null;
		// Sets the pending redraw so the closed submenu stops being shown.
		RedrawState.pending = true;
	}
}
