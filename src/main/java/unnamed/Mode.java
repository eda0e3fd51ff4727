package unnamed;

/**
 * A mode the client runs in; outside the standard one it keeps spare memory reserved (Player's
 * model preparation keeps 50 - load reserve buffers).
 */
public class Mode {

	/**
	 * Every client starts in the standard mode until this field is reassigned.
	 */
	static Mode current = Modes.standard;
}
