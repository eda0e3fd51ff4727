package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.CacheStore;
import server.UpdateService;

/**
 * The cache update: the client's start (client.startCache, client.tickCache) against the
 * stand-in update service, an archive opened as the load opens it (VarpStore.openResourceStream)
 * and read as the game reads it (Archive.readFile).
 */
public class CacheUpdateTest {
	static final FileKind KIND = FileKind.SESSION;
	/**
	 * The number KIND gives for code 0. The tests index Network.archives and VarpStore.keys by it.
	 */
	static final int ARCHIVE = KIND.getCode(0);
	static final byte[] SMALL = {1, 2, 3};
	static final byte[] OTHER = {4, 5};
	/** Long and repetitive, so its container is gzip. */
	static final byte[] LONG = new byte[600];

	File directory;
	UpdateService service;
	/** What the service was asked for beyond what it answers. */
	final List<String> unanswered = new ArrayList<String>();

	/** The archive: group 0 with two files, group 1 with one. */
	static CacheStore data() {
		// LONG is filled here rather than where it is declared, so it holds its 0..9 pattern only
		// once data() has run. Every test calls data() before comparing against LONG.
		for (int index = 0; index < LONG.length; ++index) {
			LONG[index] = (byte) (index % 10);
		}
		CacheStore store = new CacheStore();
		// Group 0 holds files 0 and 1, and group 1 holds only file 0. The reads below address them
		// as group, then file.
		store.put(ARCHIVE, 0, 0, SMALL);
		store.put(ARCHIVE, 0, 1, OTHER);
		store.put(ARCHIVE, 1, 0, LONG);
		return store;
	}

	@Before
	public void makeTheCacheDirectory() throws Exception {
		this.directory = Files.createTempDirectory("cache").toFile();
	}

	@After
	public void stop() throws Exception {
		// The client's cache state is static and shared by every test, so it is cleared after each
		// one, as well as before each start.
		this.stopClient();
		if (this.service != null) {
			this.service.close();
		}
	}

	void stopClient() {
		if (VarpStore.worker != null) {
			VarpStore.worker.stop();
		}
		if (VarpStore.storage != null) {
			VarpStore.storage.disconnect();
		}
		// These are nulled even when nothing ran. If masterIndex were left set, the wait in start
		// would pass at once, against the previous run's table.
		VarpStore.storage = null;
		VarpStore.worker = null;
		VarpStore.keys = null;
		VarpStore.masterKey = null;
		VarpStore.masterIndex = null;
		// A fresh array drops every loader, so tickUntilStored looks only at the loader of this
		// run.
		Network.archives = new ArchiveLoader[FileKind.COUNT];
		client.masterRequest = null;
	}

	/** Starts the service over the store and the client's cache over the directory, up to the master table. */
	void start(CacheStore served) throws Exception {
		if (this.service != null) {
			this.service.close();
		}
		// A second start in one test closes the old service first. It keeps the same directory,
		// which is what lets a restart read groups from disk.
		this.stopClient();
		// The port the client uses is read back from the service after it starts, not fixed here.
		this.service = new UpdateService(served, 0);
		this.service.start();
		client.host = "127.0.0.1";
		client.updatePort = this.service.getPort();
		client.cacheDirectory = this.directory;
		client.startCache();
		tickUntil("the master table", () -> VarpStore.masterIndex != null);
	}

	/** A store that answers only the master table and the indexes of data, and notes what else it is asked for. */
	CacheStore answeringOnly(CacheStore data, boolean indexes) {
		return new CacheStore() {
			@Override
			public synchronized byte[] container(int archive, int group) {
				// In archive 255, group 255 is the master table and the other groups are the
				// archives' indexes. The indexes are answered only when indexes is true.
				if (archive == 255 && (group == 255 || indexes)) {
					return data.container(archive, group);
				}
				// Anything else is noted and answered with null, so a test can assert that nothing
				// beyond these was asked for.
				CacheUpdateTest.this.unanswered.add(archive + "/" + group);
				return null;
			}
		};
	}

	static void tickUntil(String what, BooleanSupplier done) throws InterruptedException {
		// The condition is checked before each tick, so one already true costs no tick. The check
		// runs every 2 ms for at most 10 s.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(2)) {
			if (System.currentTimeMillis() > end) {
				fail("no " + what + " after 10 s");
			}
			client.tickCache();
		}
	}

	static Archive open() {
		return VarpStore.openResourceStream(KIND, false, 0, false, 0);
	}

	static byte[] read(Archive archive, int group, int file) throws InterruptedException {
		// The one-element array lets the lambda keep the first non-null result, because readFile
		// gives null until the group is in.
		byte[][] data = new byte[1][];
		tickUntil("file " + group + "/" + file, () -> (data[0] = archive.readFile(group, file, 0)) != null);
		return data[0];
	}

	/** Ticks until every group of the archive is checked and the disk worker has written them. */
	static void tickUntilStored() throws InterruptedException {
		// Done when the loader has its header, its queue of groups is gone, and the disk worker
		// has no write pending.
		tickUntil("background pass", () -> Network.archives[ARCHIVE] != null && Network.archives[ARCHIVE].header != null
				&& Network.archives[ARCHIVE].pendingQueue == null && VarpStore.worker.pendingCount * 1257432061 == 0);
	}

	@Test
	public void theArchiveIsFetchedCheckedStoredAndReadBackAfterARestart() throws Exception {
		CacheStore data = data();
		this.start(data);
		Archive archive = open();
		assertArrayEquals(SMALL, read(archive, 0, 0));
		assertArrayEquals(OTHER, read(archive, 0, 1));
		assertArrayEquals(LONG, read(archive, 1, 0));
		tickUntilStored();
		// Both groups, 0 and 1, were checked.
		assertEquals("groups checked", 2, Network.archives[ARCHIVE].dirtyCount * -938001181);
		assertTrue(new File(this.directory, "cache.dat").length() > 0);

		// The restarted client gets the master table from the service and nothing else: the index and the groups come from disk.
		this.start(this.answeringOnly(data, false));
		archive = open();
		assertArrayEquals(SMALL, read(archive, 0, 0));
		assertArrayEquals(OTHER, read(archive, 0, 1));
		assertArrayEquals(LONG, read(archive, 1, 0));
		assertEquals("asked the service for", "[]", this.unanswered.toString());
	}

	@Test
	public void aGroupWhoseCrcDoesNotMatchIsRefused() throws Exception {
		CacheStore data = data();
		this.start(new CacheStore() {
			@Override
			public synchronized byte[] container(int archive, int group) {
				byte[] container = data.container(archive, group);
				if (archive == ARCHIVE && group == 1) {
					container = container.clone();
					// Flipping a bit of the last byte keeps the container's length, so only the
					// CRC check can catch it.
					container[container.length - 1] ^= 1;
				}
				return container;
			}
		});
		Archive archive = open();
		// Refused, not served: readFile stays null while the storage counts an error.
		tickUntil("refused download", () -> archive.readFile(1, 0, 0) == null && VarpStore.storage.errorCount > 0);
		assertArrayEquals("the good group is taken", SMALL, read(archive, 0, 0));
		// Waiting for the disk worker makes the null below mean "never written", not "not yet
		// written".
		tickUntil("disk worker idle", () -> VarpStore.worker.pendingCount * 1257432061 == 0);
		assertNull("the bad group is not on disk", VarpStore.keys[ARCHIVE].readBlock(1, 0));
		assertNull("nor served", archive.readFile(1, 0, 0));
	}

	@Test
	public void aBadCopyOnDiskIsFetchedAgain() throws Exception {
		CacheStore data = data();
		this.start(data);
		read(open(), 1, 0);
		tickUntilStored();
		byte[] stored = VarpStore.keys[ARCHIVE].readBlock(1, 0);
		byte[] bad = stored.clone();
		// A bit of byte 5 of the stored container is flipped and written back as group 1, so the
		// restart finds a copy on disk whose CRC does not match.
		bad[5] ^= 1;
		VarpStore.keys[ARCHIVE].read(1, bad, bad.length, 0);

		this.start(data);
		assertArrayEquals(LONG, read(open(), 1, 0));
		tickUntilStored();
		// The fetched copy replaces the bad one and equals the first stored copy byte for byte.
		assertArrayEquals("the good copy written back", stored, VarpStore.keys[ARCHIVE].readBlock(1, 0));
	}

	@Test
	public void anIndexThatDoesNotMatchTheMasterTableIsRefused() throws Exception {
		CacheStore data = data();
		CacheStore changed = data();
		// The extra group 2 makes this index differ from the one the master table of data
		// describes.
		changed.put(ARCHIVE, 2, 0, OTHER);
		this.start(new CacheStore() {
			@Override
			public synchronized byte[] container(int archive, int group) {
				// Only the index of ARCHIVE comes from changed. The master table and the groups
				// come from data.
				return (archive == 255 && group == ARCHIVE ? changed : data).container(archive, group);
			}
		});
		Archive archive = open();
		tickUntil("refused index", () -> archive.getGroupCount((byte) 0) == 0 && VarpStore.storage.errorCount > 0);
		assertEquals(0, archive.getGroupCount((byte) 0));
		assertEquals(0, Network.archives[ARCHIVE].getProgress(0));
	}
}
