package unnamed;

import java.io.File;

/**
 * A named native library as a startup resource: loaded from the build's native folder
 * (target/native, or the folder the property client.nativeDir names), else from the library path.
 * Its status is 100 once the load has been tried.
 */
public class NamedResource extends Subsystem.Resource {
	final String name;
	boolean tried;
	boolean loaded;

	NamedResource(String name) {
		this.name = name;
	}

	@Override
	int getStatus(int guard) {
		if (!this.tried) {
			// The flag is set before trying, so a failed load is never retried.
			this.tried = true;
			try {
				File file = new File(System.getProperty("client.nativeDir", "target/native"), System.mapLibraryName(this.name));
				if (file.isFile()) {
					System.load(file.getAbsolutePath());
				} else {
					System.loadLibrary(this.name);
				}
				this.loaded = true;
			} catch (Throwable e) {
				this.loaded = false;
			}
		}
		// This returns 100 even on failure; isAvailable tells whether the library actually loaded.
		return 100;
	}

	/** True when the library is loaded. */
	boolean isAvailable(int guard) {
		this.getStatus(guard);
		return this.loaded;
	}
}
