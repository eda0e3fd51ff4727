package unnamed;

import java.io.File;

/** The directory of the disk cache, and whether it was found (OpTable.setCacheFile). */
public class CacheLocation {
	static File directory;
	static boolean found;
}
