package unnamed;

/**
 * An entity's placement in the scene: its position (fine units) and its rotation. The loading
 * screen's elements are placed with it too (StateLoader): one is built from its file of the pack
 * index (a byte count, then the ids of the groups of the loader's archive it shows, as unsigned
 * shorts), at y on level, and is loaded once all those groups are held.
 */
public class Transform extends LoadTask {

	final Vector3 position = new Vector3(0.0F, 0.0F, 0.0F);

	final Rotation rotation = new Rotation();

	final int[] groups;
	final int y;
	final int level;
	final MenuHandler resources;

	/**
	 * With no groups, getPercent returns 100 without touching the null resources.
	 */
	Transform() {
		this.groups = new int[0];
		this.y = 0;
		this.level = 0;
		this.resources = null;
	}

	Transform(byte[] data, int y, int level, MenuHandler resources) {
		// Null data reads as a single 0 byte, meaning no groups.
		ByteStream in = new ByteStream(data == null ? new byte[1] : data);
		this.groups = new int[in.readUnsignedByte(0)];
		for (int index = 0; index < this.groups.length; ++index) {
			this.groups[index] = in.readUnsignedShort(0);
		}
		this.y = y;
		this.level = level;
		this.resources = resources;
	}

	/** The share of the element's groups held (asking for the others), 100 for none. */
	@Override
	int getPercent(int guard) {
		int held = 0;
		for (int group : this.groups) {
			// The load call also asks for a group that is not held yet, so polling drives the
			// download.
			if (this.resources.loaderArchive.load(group, 0)) {
				++held;
			}
		}
		// No groups counts as done; 3 of 4 held gives 75.
		return this.groups.length == 0 ? 100 : held * 100 / this.groups.length;
	}
}
