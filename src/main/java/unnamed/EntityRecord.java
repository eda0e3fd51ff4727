package unnamed;

import java.util.HashMap;

/**
 * The spot animation definitions (ItemInfo) of one archive group, decoded once read: opcodes 0
 * ends, 1 the model id, 2 the animation id (unsigned shorts, 65535 for none), 3 switches it on.
 */
public class EntityRecord {
	final Archive archive;
	final int group;
	final HashMap<Integer, ItemInfo> cache = new HashMap<>();

	EntityRecord(Archive archive, int group) {
		this.archive = archive;
		this.group = group;
	}

	/** The definition with the id; an id without a file gives one that is off. */
	ItemInfo get(int id, byte guard) {
		ItemInfo info = this.cache.get(id);
		if (info == null) {
			info = new ItemInfo();
			byte[] data = this.archive.readFile(this.group, id, 0);
			if (data != null) {
				ByteStream in = new ByteStream(data);
				// Opcodes run until 0. An unknown opcode throws, because its payload length is
				// unknown and the rest could not be read.
				for (int opcode = in.readUnsignedByte(0); opcode != 0; opcode = in.readUnsignedByte(0)) {
					if (opcode == 1) {
						int model = in.readUnsignedShort(0);
						// 65535, the largest unsigned short, means none and becomes -1.
						info.modelId = model == 65535 ? -1 : model;
					} else if (opcode == 2) {
						int animation = in.readUnsignedShort(0);
						// Unlike the model id, the animation id is stored times -915502809.
						info.animationId = (animation == 65535 ? -1 : animation) * -915502809;
					} else if (opcode == 3) {
						info.enabled = true;
					} else {
						throw new IllegalStateException("spot animation opcode " + opcode);
					}
				}
			}
			// The definition is cached even when the file is missing, so the read is not repeated.
			this.cache.put(id, info);
		}
		return info;
	}
}
