package unnamed;

/** A left click on nothing while a targeted action waits cancels that action. */
public class FallbackAction {

	static void run(byte guard) {
		// Clears the waiting action and its mode together so neither is left without the other,
		// then asks for a redraw.
		client.pendingTarget = null;
		client.targetMode = 0;
		RedrawState.pending = true;
	}
}
