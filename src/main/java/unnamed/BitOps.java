package unnamed;

/** A kind of move of a player's path (the move type of a waypoint); actionMode is running. */
public class BitOps {

	/**
	 * Instances are compared by identity; code is the value that tells them apart.
	 */
	static final BitOps actionMode = new BitOps(2);

	final int code;

	BitOps(int code) {
		this.code = code;
	}
}
