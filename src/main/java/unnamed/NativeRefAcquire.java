package unnamed;

/**
 * Takes a reference on the native toolkit state (SwRenderer takes one when made and gives it back
 * through NativeRefRelease when destroyed); the Java side keeps no count of it.
 */
public class NativeRefAcquire {
	/**
	 * Calls pair one to one with NativeRefRelease.releaseRef, using the same flags.
	 */
	static void acquireRef(boolean exclusive, boolean shared, int guard) {
	}
}
