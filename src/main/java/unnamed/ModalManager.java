package unnamed;

/** Closes the pending modal interface. */
public class ModalManager {
	static void close(OpenInterface pending, int guard) {
		// Both flags are true on every close; pending must be the interface to close.
		InterfaceManager.close(pending, true, true, (byte) 0);
	}
}
