package unnamed;

/** Two static slots that the reset of the client's statics (OverlayRenderer.resetStatics) clears. */
public class SharedSlots {
	/**
	 * The statics reset clears both; nothing in this class sets either.
	 */
	static Object current;
	static Object previous;
}
