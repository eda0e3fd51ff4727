package unnamed;

/**
 * Takes a reference on the native toolkit state (counted in NativeBridge.references).
 */
public class NativeRefAcquire {
	static void acquireRef(boolean exclusive, boolean shared, int guard) {
		synchronized (NativeBridge.scheduled) {
			++NativeBridge.references;
		}
	}
}
