package unnamed;

/**
 * Two unrelated static slots, both null until set.
 */
public class StateHolder {
	/** A slot that the reset of the client's statics (OverlayRenderer.resetStatics) clears. */
	static Object value;
	/** The loading state made at the end of the loading steps. */
	static LoadingState loadedState;
}
