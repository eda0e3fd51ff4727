package unnamed;

import java.io.File;

/** The client's access to the local file system. */
public class FileAccess {
	static FileAccess instance = new FileAccess();

	/**
	 * The guard argument is unused; the answer comes straight from the file system.
	 */
	boolean exists(File file, int guard) {
		return file.exists();
	}
}
