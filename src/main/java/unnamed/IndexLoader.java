package unnamed;

/**
 * The configs listing the models an actor needs (one file each: an unsigned byte count, then
 * each model id as an unsigned short), decoded from their archive on use; and the interface
 * layout of the game.
 */
public class IndexLoader {
	static IndexLoader configLoader;
	static Layout layout;

	final Archive archive;

	IndexLoader(Archive archive) {
		this.archive = archive;
	}

	/** The config's model list; an empty one while its file is not available. */
	Config getConfig(int id, int guard) {
		byte[] data;
		// Locks on the archive, so concurrent callers read it one at a time.
		synchronized (this.archive) {
			// The high bits pick the group and the low 8 bits the file: id 513 is group 2, file 1.
			data = this.archive.readFile(id >>> 8, id & 255, 0);
		}
		int[] ids = new int[data == null ? 0 : data[0] & 255];
		for (int index = 0; index < ids.length; ++index) {
			// Big-endian shorts after the count byte. Bytes 1 and 2 give the first id.
			ids[index] = (data[1 + index * 2] & 255) << 8 | data[2 + index * 2] & 255;
		}
		return new Config(ids);
	}

	static final class Config {
		final int[] childIds;

		Config(int[] childIds) {
			this.childIds = childIds;
		}

		int[] getChildIds(short guard) {
			return this.childIds;
		}
	}
}
