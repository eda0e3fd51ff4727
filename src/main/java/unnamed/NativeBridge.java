package unnamed;

import java.util.ArrayList;

/**
 * The Java side of the native toolkit's life cycle. Finalizers of native-backed objects may not
 * touch the native side from the finalizer thread, so they schedule the object here; the render
 * thread frees what was scheduled when it flushes (each frame, and at shutdown).
 */
public class NativeBridge {
	static final ArrayList<Object> scheduled = new ArrayList<Object>();

	/** Called once the native library is loaded; the Java side keeps no state for it. */
	static void initialize(int guard) {
	}

	static void scheduleFree(Object object, byte guard) {
		// The finalizer thread and the render thread both use this list, so every access locks it.
		synchronized (scheduled) {
			scheduled.add(object);
		}
	}

	/** Frees everything scheduled so far: the objects are dropped and can be collected. */
	static void flush(int guard) {
		synchronized (scheduled) {
			// Clearing releases this list's references to the objects, and the native side is not
			// called.
			scheduled.clear();
		}
	}

	static void shutdown(byte guard) {
		flush(-1279341728);
	}
}
