package unnamed;

/**
 * Asks for the screen to be drawn again once the credentials went out (it shows the login in
 * progress), and hands out the interpreter state that component operations run on.
 */
public class StringOps {

	static void refresh(int guard) {
		// Only flags the redraw; the drawing happens later.
		RedrawState.pending = true;
	}

	static RenderRequest obtainRequest(int guard) {
		return EventDispatcher.state;
	}
}
