package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the native libraries the toolkits need, by name, as the startup's NamedResource does. A
 * library loads once; later calls answer from the record.
 */
public class NativeLoader {
	static NativeLoader instance;
	final Map<String, Boolean> loaded = new HashMap<String, Boolean>();

	/**
	 * Made on first call and shared after; synchronized so two threads never make two loaders.
	 */
	static synchronized NativeLoader getInstance(int guard) {
		if (instance == null) {
			instance = new NativeLoader();
		}
		return instance;
	}

	/** True when the named library is loaded (now or before); false when it can't be. */
	synchronized boolean load(String name, int guard) {
		Boolean done = this.loaded.get(name);
		if (done == null) {
			this.loaded.put(name, done = new NamedResource(name).isAvailable(guard));
		}
		return done;
	}
}
