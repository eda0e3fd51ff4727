package unnamed;

import java.util.Stack;

/**
 * What drawing an entity gives back to the scene: whether a shadow was laid with it. Handles are
 * pooled on stack; the static remainder is a modulus that is never negative.
 */
public class TileHandle {

	/**
	 * A shared pool; TileHandleFactory pops from it under the stack's own lock.
	 */
	static Stack<TileHandle> stack = new Stack<>();

	boolean shadowed;

	/** value mod modulus in 0..modulus-1. */
	static int remainder(int value, int modulus, int guard) {
		// Unlike %, floorMod never goes negative: -3 mod 5 gives 2, not -3. A modulus of 0 throws.
		return Math.floorMod(value, modulus);
	}
}
