package unnamed;

/**
 * A pending native handle (stored encoded: read handle * -737831385).
 */
public class HandleNode extends LinkedNode {
	/**
	 * Encoded as the class note says. A zero field reads as handle 0.
	 */
	int handle;
}
