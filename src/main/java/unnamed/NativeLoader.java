package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the native libraries the toolkits need, by name, from the build's native folder
 * (lib<name>.so under the folder named by the system property client.nativeDir, default
 * target/native). A library loads once; later calls answer from the record.
 */
public class NativeLoader {
	static NativeLoader instance;
	final Map<String, Boolean> loaded = new HashMap<String, Boolean>();

	static synchronized NativeLoader getInstance(int guard) {
		if (instance == null) {
			instance = new NativeLoader();
		}
		return instance;
	}

	/** True when the named library is loaded (now or before); false when it can't be. */
	synchronized boolean load(String name, int guard) {
		Boolean done = this.loaded.get(name);
		if (done != null) {
			return done;
		}
		boolean ok;
		try {
			File file = new File(System.getProperty("client.nativeDir", "target/native"), System.mapLibraryName(name));
			System.load(file.getAbsolutePath());
			ok = true;
		} catch (UnsatisfiedLinkError | SecurityException e) {
			ok = false;
		}
		this.loaded.put(name, ok);
		return ok;
	}
}
