package unnamed;

/** A static slot that the reset of the client's statics (OverlayRenderer.resetStatics) clears. */
public class PendingSlot {
	/**
	 * Typed Object, so a reader must cast to whatever type was stored.
	 */
	static Object value;
}
