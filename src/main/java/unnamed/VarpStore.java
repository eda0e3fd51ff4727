package unnamed;

/**
 * Opens the archives of the update service. The start sets up what they share first: the
 * connection to the update service (storage), the disk worker, the disk cache (one Key a FileKind
 * code, and the Key of the master index) and the master index the service sent: for each archive
 * id in turn its CRC (int), version (int) and 64-byte digest.
 */
public class VarpStore {
	static Storage storage;
	static KeyedLoader worker;
	static Key[] keys;
	static Key masterKey;
	static byte[] masterIndex;

	/**
	 * Builds the archive of the given kind over a provider that checks its index against the
	 * master index, and registers the provider in Network.archives.
	 */
	static Archive openResourceStream(FileKind kind, boolean discardPacked, int discardUnpacked, boolean prefetch, int guard) {
		int id = kind.getCode(guard);
		ByteStream entry = new ByteStream(masterIndex);
		// Each entry is 72 bytes (CRC 4, version 4, digest 64), so archive 3 starts at byte 216.
		entry.skip(id * 72);
		int crc = entry.readInt(0);
		int version = entry.readInt(0);
		byte[] digest = new byte[64];
		entry.readBytes(digest, 0, 64, 0);
		// With no disk cache, keys is null and the provider gets no Key for this archive.
		ArchiveLoader provider = new ArchiveLoader(id, keys == null ? null : keys[id], masterKey, storage, worker, crc, digest, version, prefetch);
		Archive archive = new Archive(provider, discardPacked, discardUnpacked != 0);
		// Registered by id, so client.tickCache runs this archive's background pass.
		Network.archives[id] = provider;
		return archive;
	}
}
