package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.CacheStore;
import server.UpdateService;
import server.data.InterfaceData;

/**
 * Test fixture (not a test): the stand-in update service in this JVM on a free port, the client's
 * disk cache and update connection on it (client.startCache), the interface and script archives
 * opened as the start-up load opens them, and the stand-in's interface (server.data.InterfaceData)
 * shown as the game service's open-interface packet asks (InterfaceSession), its drag script in
 * too, once for the JVM.
 */
final class StandInInterface {
	static UpdateService service;

	/**
	 * Runs once per JVM. Later calls return at once, so every test shares one interface and sees
	 * what earlier tests changed on it.
	 */
	static synchronized void show() throws Exception {
		if (service != null) {
			return;
		}
		service = new UpdateService(CacheStore.standard(), 0);
		service.start();
		client.updatePort = service.getPort();
		client.cacheDirectory = Files.createTempDirectory("cache").toFile();
		client.startCache();
		// The archives are opened only after the master index has come in.
		tickUntil(() -> VarpStore.masterIndex != null);
		Archive interfaces = VarpStore.openResourceStream(FileKind.COLLISION, false, 1, true, 0);
		FileStore.primary = VarpStore.openResourceStream(FileKind.LOGIN, true, 1, true, 0);
		tickUntil(() -> interfaces.isIndexReady() && FileStore.primary.isIndexReady());
		EntryGroup.initCaches(interfaces, null, null, null, 0);
		open(InterfaceData.GROUP);
		tickUntil(() -> EventDispatcher.loadScript(InterfaceData.DRAG_SCRIPT) != null);
	}

	/** The game service's open-interface packet for the group, and ticks until it is shown. */
	static void open(int group) throws InterruptedException {
		BitBuffer packet = new BitBuffer(2);
		packet.writeShort(group, 0);
		// Rewinds so the reader starts at the group just written.
		packet.offset = 0;
		InterfaceSession.readOpen(packet, 2);
		tickUntil(() -> client.rootInterfaceId * -1318430655 == group);
	}

	/** Runs the cache's and the interface's ticks until the condition holds (10 s at most). */
	static void tickUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 2000 ticks with 5 ms sleeps each, about 10 s plus tick time.
		for (int tick = 0; tick < 2000 && !condition.getAsBoolean(); ++tick) {
			client.tickCache();
			InterfaceSession.tick(0);
			Thread.sleep(5);
		}
		// Checked once more so that success on the last tick passes and a timeout fails with this
		// message.
		assertTrue("the stand-in's data came in", condition.getAsBoolean());
	}

	static ObjectDefinition component(int child) {
		return CacheFileLoader.sharedArray[InterfaceData.GROUP].defs[child];
	}
}
