package unnamed;

/**
 * Gives back a reference taken by NativeRefAcquire.
 */
public class NativeRefRelease {
	/**
	 * Takes the same exclusive and shared flags the matching acquireRef got.
	 */
	static void releaseRef(boolean exclusive, boolean shared, int guard) {
	}
}
