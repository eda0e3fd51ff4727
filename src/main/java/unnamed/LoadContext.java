package unnamed;

import java.io.File;

/**
 * The game mode the client runs (client.cacheFiles): its preferences file. The
 * definition loaders are built for it and keep nothing of it.
 */
public class LoadContext extends Hashes {
	/**
	 * Only the path is kept here; java.io.File opens nothing.
	 */
	final File indexFile;

	LoadContext(File indexFile) {
		this.indexFile = indexFile;
	}
}
