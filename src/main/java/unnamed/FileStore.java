package unnamed;

/**
 * The game's archives the scene and scripts read: the script archive (archive 35, FileKind.LOGIN:
 * a group a client script, found by the hash of its name, which is the script's id), the models
 * (EntryGroup.initCaches sets them) and the game files.
 */
public class FileStore {
	static Archive primary;
	static Archive modelArchive;
	static Archive fileArchive;

	/** The group and file last named to be brought up to date (NodeIterator: -1, -1 for all of them). */
	static int updateGroup = -1;
	static int updateFile = -1;

	/**
	 * Only records the pair: a new call replaces the previous request rather than queueing it.
	 */
	static void update(int group, int file, int guard) {
		updateGroup = group;
		updateFile = file;
	}
}
