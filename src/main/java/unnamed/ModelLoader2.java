package unnamed;

/**
 * Makes the client's packets, and loads an interface group's components from the interface
 * archive.
 */
public class ModelLoader2 {

	/** A packet of the given kind whose opcode is already written, ciphered with cipher. */
	static OutgoingPacket createPacket(Network type, Cipher cipher, int guard) {
		// The buffer may still hold earlier data, so its offset is reset before writing.
		OutgoingPacket packet = ScriptOps.pollBuffer(-1687535399);
		packet.type = type;
		packet.buffer.offset = 0;
		// The cipher is set before the opcode is written, so the opcode byte itself is ciphered.
		packet.buffer.setCipher(cipher, (short) 0);
		packet.buffer.writeCipheredByte(type.opcode);
		return packet;
	}

	/**
	 * Decodes interface group's components (file n of the group is child n) from the interface
	 * archive (EntryGroup.initCaches sets it up), or null while the group's data is not in yet.
	 * The group's components that an earlier load left in old are decoded again in place, so
	 * references to them stay valid. The interface archive's groups are stored without a key, so
	 * keys is not needed to read them.
	 */
	static ScriptState load(int group, int[] keys, ScriptState old, boolean silent, byte guard) {
		Archive archive = WidgetArchive.archive;
		if (!archive.load(group, 0)) {
			return null;
		}
		int[] files = archive.getFileIds(group, (short) 0);
		int count = 0;
		// File ids may have gaps, so the array is sized to the highest id plus one. Files 0, 1 and
		// 4 give 5 slots, with slots 2 and 3 left null.
		for (int file : files) {
			count = Math.max(count, file + 1);
		}
		// The old array is reused only when the length matches, so the old components keep their
		// identity.
		ObjectDefinition[] defs = old != null && old.defs.length == count ? old.defs : new ObjectDefinition[count];
		for (int file : files) {
			byte[] data = archive.readFile(group, file, 0);
			if (data == null) {
				// One missing file makes the whole load return null, even after earlier files were
				// decoded in place.
				return null;
			}
			if (defs[file] == null) {
				defs[file] = new ObjectDefinition();
			}
			// The key packs the group into the high 16 bits and the file into the low 16 bits.
			defs[file].packedKey = (group << 16 | file) * 1490743443;
			defs[file].decodeHeader(new ByteStream(data), 1556200388);
		}
		return new ScriptState(defs, silent);
	}
}
