package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in server: the data that the stand-in update service serves in place of the maker's
 * archives (none of the maker's data is used). It is a plain model, archive -> group -> file ->
 * bytes, with optional group and file names, made by the project's own data files:
 *
 * - Seed (this folder) puts the little that every start needs;
 * - each class in package server.data (stubs/java/server/data/) that has a
 *   {@code public static void addTo(CacheStore store)} adds the data of one part; they are found
 *   on the class path and run in the order of their names, after the seed.
 *   Example: {@code store.put(14, 0, "huffman", 0, null, lengths);}
 *
 * From the model it builds what the client's update code reads (see UpdateService for the wire):
 * - each group's container: kind 0 (stored) or 2 (gzip, whichever is smaller), the data's length,
 *   for gzip the unpacked length, then the data. One file is the group's data itself; several
 *   files are their bytes in file-id order, then one chunk's table (for each file an int, its size
 *   less the size of the file before it) and the chunk count, 1;
 * - each archive's index, as a stored container: format 6 (counts and ids u16), version, flags
 *   (1: name hashes, 2: digests), group count, group-id deltas, [group name hashes], group CRCs,
 *   [SHA-512 digests], group versions, file counts, file-id deltas per group, [file name hashes
 *   per group]. The CRC32 and digest cover the group's container as
 *   sent; a name's hash is the client's string hash of the lower-cased name (no name = "", hash 0);
 * - the master table (archive 255, group 255), a stored container of 72 bytes per archive id:
 *   the index container's CRC32, the index version, and its SHA-512 digest.
 */
public class CacheStore {
	/** The archive ids the client opens (0 to 36) all have an index, empty while nothing is put. */
	public static final int ARCHIVE_COUNT = 37;
	/** The version of every index and group. */
	public static final int VERSION = 1;

	static final class FileData {
		final byte[] data;
		final String name;
		final String source;

		FileData(byte[] data, String name, String source) {
			this.data = data;
			this.name = name;
			this.source = source;
		}
	}

	static final class Group {
		String name;
		final TreeMap<Integer, FileData> files = new TreeMap<Integer, FileData>();
	}

	final TreeMap<Integer, TreeMap<Integer, Group>> archives = new TreeMap<Integer, TreeMap<Integer, Group>>();
	/** Containers built so far, by archive << 32 | group; emptied by each put. */
	final HashMap<Long, byte[]> built = new HashMap<Long, byte[]>();
	/** The data class now adding, named in the warning when one file is put twice. */
	String source = "?";

	/** A store with the seed and every data class of package server.data. */
	public static CacheStore standard() {
		CacheStore store = new CacheStore();
		store.source = "Seed";
		Seed.addTo(store);
		for (Class<?> type : classesOf("server.data")) {
			store.source = type.getSimpleName();
			try {
				type.getMethod("addTo", CacheStore.class).invoke(null, store);
			} catch (NoSuchMethodException e) {
				continue;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(type.getName() + ".addTo failed", e);
			}
		}
		store.source = "?";
		return store;
	}

	/** Puts one file of an unnamed group (or keeps the name the group has). */
	public void put(int archive, int group, int file, byte[] data) {
		this.put(archive, group, null, file, null, data);
	}

	/**
	 * Puts one file; a null groupName leaves the group's name as it is (none at first), a null
	 * fileName gives the file no name. A name found by the client's Archive lookups is matched
	 * lower-cased; a file the client asks for by name "" is a file without a name.
	 */
	public synchronized void put(int archive, int group, String groupName, int file, String fileName, byte[] data) {
		if (archive < 0 || archive > 254 || group < 0 || file < 0 || data == null) {
			throw new IllegalArgumentException("put " + archive + "/" + group + "/" + file);
		}
		Group entry = this.archives.computeIfAbsent(archive, a -> new TreeMap<Integer, Group>()).computeIfAbsent(group, g -> new Group());
		if (groupName != null) {
			entry.name = groupName;
		}
		FileData old = entry.files.put(file, new FileData(data.clone(), fileName, this.source));
		if (old != null) {
			System.err.println("CacheStore: " + this.source + " replaces file " + archive + "/" + group + "/" + file + " of " + old.source);
		}
		this.built.clear();
	}

	/**
	 * The container the update service sends for a request: archive 255 asks for the index of
	 * the archive given as group (group 255: the master table). Null when there is no such thing.
	 */
	public synchronized byte[] container(int archive, int group) {
		long key = (long) archive << 32 | group & 0xffffffffL;
		byte[] data = this.built.get(key);
		if (data == null) {
			if (archive == 255) {
				data = group == 255 ? this.buildMaster() : group >= 0 && group < this.archiveCount() ? this.buildIndex(group) : null;
			} else {
				Group entry = this.archives.getOrDefault(archive, new TreeMap<Integer, Group>()).get(group);
				data = entry == null ? null : pack(this.groupData(entry));
			}
			if (data != null) {
				this.built.put(key, data);
			}
		}
		return data;
	}

	/** The number of archive ids in the master table. */
	public synchronized int archiveCount() {
		return Math.max(ARCHIVE_COUNT, this.archives.isEmpty() ? 0 : this.archives.lastKey() + 1);
	}

	/** The number of groups in the archive. */
	public synchronized int groupCount(int archive) {
		return this.archives.getOrDefault(archive, new TreeMap<Integer, Group>()).size();
	}

	byte[] groupData(Group group) {
		if (group.files.size() == 1) {
			return group.files.firstEntry().getValue().data;
		}
		DataWriter out = new DataWriter();
		for (FileData file : group.files.values()) {
			out.writeBytes(file.data);
		}
		int previous = 0;
		for (FileData file : group.files.values()) {
			out.writeInt(file.data.length - previous);
			previous = file.data.length;
		}
		return out.writeByte(1).toByteArray();
	}

	byte[] buildIndex(int archive) {
		Map<Integer, Group> groups = this.archives.getOrDefault(archive, new TreeMap<Integer, Group>());
		boolean named = false;
		for (Group group : groups.values()) {
			named |= group.name != null;
			for (FileData file : group.files.values()) {
				named |= file.name != null;
			}
		}
		DataWriter out = new DataWriter();
		out.writeByte(6).writeInt(VERSION).writeByte((named ? 1 : 0) | 2);
		out.writeShort(groups.size());
		int previous = 0;
		for (int id : groups.keySet()) {
			out.writeShort(id - previous);
			previous = id;
		}
		if (named) {
			for (Group group : groups.values()) {
				out.writeInt(hash(group.name));
			}
		}
		for (int id : groups.keySet()) {
			out.writeInt(crc(this.container(archive, id)));
		}
		for (int id : groups.keySet()) {
			out.writeBytes(digest(this.container(archive, id)));
		}
		for (int id = 0; id < groups.size(); ++id) {
			out.writeInt(VERSION);
		}
		for (Group group : groups.values()) {
			out.writeShort(group.files.size());
		}
		for (Group group : groups.values()) {
			previous = 0;
			for (int id : group.files.keySet()) {
				out.writeShort(id - previous);
				previous = id;
			}
		}
		if (named) {
			for (Group group : groups.values()) {
				for (FileData file : group.files.values()) {
					out.writeInt(hash(file.name));
				}
			}
		}
		return store(out.toByteArray());
	}

	byte[] buildMaster() {
		DataWriter out = new DataWriter();
		for (int archive = 0; archive < this.archiveCount(); ++archive) {
			byte[] index = this.container(255, archive);
			out.writeInt(crc(index)).writeInt(VERSION).writeBytes(digest(index));
		}
		return store(out.toByteArray());
	}

	/** A stored container: kind 0, length, data. */
	static byte[] store(byte[] data) {
		return new DataWriter().writeByte(0).writeInt(data.length).writeBytes(data).toByteArray();
	}

	/** A gzip container (kind 2, packed length, unpacked length, gzip member) or, where that is no smaller, a stored one. */
	static byte[] pack(byte[] data) {
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
			gzip.write(data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (packed.size() + 4 >= data.length) {
			return store(data);
		}
		return new DataWriter().writeByte(2).writeInt(packed.size()).writeInt(data.length).writeBytes(packed.toByteArray()).toByteArray();
	}

	/** The client's name hash: hash * 31 + the windows-1252 code of each char of the lower-cased name. */
	public static int hash(String name) {
		int hash = 0;
		if (name != null) {
			for (char c : name.toLowerCase().toCharArray()) {
				hash = hash * 31 + (String.valueOf(c).getBytes(DataWriter.CHARSET)[0] & 0xff);
			}
		}
		return hash;
	}

	public static int crc(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data, 0, data.length);
		return (int) crc.getValue();
	}

	public static byte[] digest(byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-512").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The classes of a package of the stand-in (server.data, server.game), by name, from class-path folders and jars. */
	static List<Class<?>> classesOf(String pkg) {
		String folder = pkg.replace('.', '/');
		TreeSet<String> names = new TreeSet<String>();
		try {
			Enumeration<URL> places = CacheStore.class.getClassLoader().getResources(folder);
			for (URL place : Collections.list(places)) {
				if (place.getProtocol().equals("file")) {
					String[] files = new File(place.toURI()).list();
					for (String file : files == null ? new String[0] : files) {
						names.add(file);
					}
				} else if (place.getProtocol().equals("jar")) {
					for (JarEntry entry : Collections.list(((JarURLConnection) place.openConnection()).getJarFile().entries())) {
						if (entry.getName().startsWith(folder + "/")) {
							names.add(entry.getName().substring(folder.length() + 1));
						}
					}
				}
			}
			List<Class<?>> types = new ArrayList<Class<?>>();
			for (String name : names) {
				if (name.endsWith(".class") && name.indexOf('$') < 0 && name.indexOf('/') < 0 && !name.equals("package-info.class")) {
					types.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
				}
			}
			return types;
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("listing " + pkg, e);
		}
	}
}
