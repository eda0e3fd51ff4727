package unnamed;

/** Ends a component drag when the mouse button is let go. */
public class DragHelper {

	/** The drag is over: the next press must again wait out the delay and leave the dead zone. */
	static void release(byte guard) {
		// Only the started flag is cleared; no other drag state is touched.
		client.dragStarted = false;
	}
}
