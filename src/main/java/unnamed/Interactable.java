package unnamed;

/** Something the player may act on: whether it accepts an action on the target from the source with the code. */
public interface Interactable {

	/**
	 * code names the action. The implementation alone decides whether to accept it.
	 */
	boolean accepts(InteractTarget target, Object source, int code, int nameMode, int guard);
}
