package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Canvas;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import server.CacheStore;
import server.UpdateService;
import server.data.FontData;
import server.data.InterfaceData;
import server.data.LoadingData;

/**
 * The start-up load: client.tickCache and client.tickLoading as the loop runs them
 * (StateLoader.processState, one step a tick; GraphicsLoader.getLoadProgress in its step) against
 * the stand-in update service with the stand-in's data, from an empty cache directory; the loading
 * box drawn in the menu font (server.data.FontData) once it is on hand.
 */
public class LoadingTest {
	UpdateService service;
	File directory;

	/**
	 * Every test in the class starts the load from scratch, so the worker is stopped before its
	 * storage is disconnected and the statics the load fills are cleared.
	 */
	@After
	public void stop() throws Exception {
		if (VarpStore.worker != null) {
			VarpStore.worker.stop();
		}
		if (VarpStore.storage != null) {
			VarpStore.storage.disconnect();
		}
		VarpStore.storage = null;
		VarpStore.worker = null;
		VarpStore.masterIndex = null;
		Renderer.main = null;
		if (this.service != null) {
			this.service.close();
		}
	}

	/** A store that withholds one container of the stand-in's (archive 255: an index) and serves the rest. */
	static CacheStore withholding(int withheldArchive, int withheldGroup) {
		// The withheld container is answered with null; every other request goes through to the
		// standard data.
		CacheStore data = CacheStore.standard();
		return new CacheStore() {
			@Override
			public synchronized byte[] container(int archive, int group) {
				return archive == withheldArchive && group == withheldGroup ? null : data.container(archive, group);
			}
		};
	}

	/** Starts the service and the client's cache over an empty directory, the load at its first step. */
	void start(CacheStore served) throws Exception {
		// Port 0 lets the service pick a free port, which getPort reports for the client.
		this.service = new UpdateService(served, 0);
		this.service.start();
		// A new empty directory each time, so every index and group has to come from the service.
		this.directory = Files.createTempDirectory("cache").toFile();
		client.host = "127.0.0.1";
		client.updatePort = this.service.getPort();
		client.cacheDirectory = this.directory;
		// The statics the load reads are reset here, since the tests in this class share them.
		client.gameState = client.STATE_LOADING;
		client.world = null;
		client.loadingStep = null;
		Layout.metrics = null;
		DefaultModel.fallback = null;
		Network.archives = new ArchiveLoader[FileKind.COUNT];
		ActionHandler.current = LoginStates.INIT;
		GraphicsLoader.initState = 0;
		Session.offset = -1 * -612920029;
		client.startCache();
	}

	/** Ticks as the loop does while loading, for at most the time given or until the login state. */
	static void load(long millis) throws InterruptedException {
		// Stops on whichever comes first, the time limit or leaving the loading state; the 2 ms
		// sleep gives the cache worker time between ticks.
		for (long end = System.currentTimeMillis() + millis; client.gameState * -157648817 == client.STATE_LOADING
				&& System.currentTimeMillis() < end; Thread.sleep(2)) {
			// The cache is ticked before the loading step, in the loop's order.
			client.tickCache();
			client.tickLoading();
		}
	}

	@Test
	public void theLoadRunsEveryStepToTheLoginState() throws Exception {
		this.start(CacheStore.standard());
		// The java toolkit, its plain box's outline kept: the step and percentage shown, x, y, width, height.
		List<int[]> boxes = new ArrayList<int[]>();
		Renderer.main = new CanvasRenderer(new Canvas(), null, 765, 503) {
			@Override
			public void drawRectOutline(int x, int y, int width, int height, int colour, int mode) {
				// Kept with the step and percentage as they stand when the box is drawn.
				boxes.add(new int[] {client.loadingStep.index * 14052245, client.loadingPercent, x, y, width, height});
			}
		};
		int steps = 0;
		// A 30-second limit; a stalled load fails with the step and percentage it reached.
		for (long end = System.currentTimeMillis() + 30000; client.gameState * -157648817 == client.STATE_LOADING; Thread.sleep(2)) {
			if (System.currentTimeMillis() > end) {
				fail("loading stopped at step " + ActionHandler.current.index * 14052245 + ", " + client.loadingPercent + "%");
			}
			LoginState step = ActionHandler.current;
			client.tickCache();
			client.tickLoading();
			// A step is counted when the current step moves on. WAIT_FOR is counted on the tick it
			// runs, so it must end the load in that one tick or the count overruns Session.states.
			if (step != ActionHandler.current || step == LoginStates.WAIT_FOR) {
				assertSame("the steps in order", Session.states[steps++], step);
				assertEquals("a step ends at 100%", 100, client.loadingPercent);
			}
		}
		assertEquals(client.STATE_LOGIN, client.gameState * -157648817);
		// Every step counted exactly once, none skipped.
		assertEquals(Session.states.length, steps);
		// What the steps built from the stand-in's data:
		assertEquals("the string table", "Loading...", LocalizedText.current);
		assertEquals("the enum tables", "two", TableRegistry.tables.getTable(LoadingData.ENUM, Integer.MAX_VALUE).getStringChecked(2, 530249825));
		assertArrayEquals("the named definitions", new int[] {4, 5, 6}, Dispatcher.namedDefinitions.lookup(0, (short) 255).entries);
		assertEquals("the value tables", 70, ChatManager.table.get(InterfaceData.TABLE, (byte) 1).find(InterfaceData.KEY, 0).value * -970406591);
		assertEquals("a change flag for each variable", GlobalArrays.values.length, ObjectFlags.slotFlags.length);
		ObjectDefinition sprite = CacheFileLoader.sharedArray[LoadingData.INTERFACE].defs[1];
		assertEquals("the interface waited for", 5, sprite.type * 784238073);
		assertEquals(LoadingData.SPRITE, sprite.animBase * -1550661775);
		assertTrue("the preferences saved", new File(this.directory, "preferences.dat").length() > 0);
		// The loading box, from the step after the font's archives are open while loading goes on,
		// "Loading - N%" measured in the font (6 pixels a character) with a 4-pixel margin, a line 13 high:
		assertTrue("a box shown while loading", !boxes.isEmpty() && boxes.get(0)[0] < LoginStates.WAIT_FOR.index * 14052245);
		for (int[] box : boxes) {
			String text = "Loading - " + box[1] + "%";
			// For example, "Loading - 100%" is 14 characters: 14 * 6 + 8 = 92 wide, 13 + 8 = 21
			// high, at 6, 6.
			assertArrayEquals(text, new int[] {6, 6, text.length() * FontData.ADVANCE + 8, 13 + 8}, Arrays.copyOfRange(box, 2, 6));
		}
		assertEquals("the last at 100%", 100, boxes.get(boxes.size() - 1)[1]);
	}

	@Test
	public void theDownloadStepWaitsForEveryIndex() throws Exception {
		// The STATS index is never served, so the download step cannot finish.
		this.start(withholding(255, FileKind.STATS.getCode(0)));
		// Three seconds of ticks leave the load stuck at LOAD_D, short of 100%.
		load(3000);
		assertSame(LoginStates.LOAD_D, ActionHandler.current);
		assertTrue(client.loadingPercent + "%", client.loadingPercent < 100);
	}

	@Test
	public void theGraphicsStepWaitsForTheGroupsOfItsArchives() throws Exception {
		// Group 3 is never served, so the graphics step cannot finish.
		this.start(withholding(LoadingData.ARCHIVE_FILE, 3));
		load(3000);
		assertSame(LoginStates.LOAD_G, ActionHandler.current);
		assertTrue(client.loadingPercent + "%", client.loadingPercent < 100);
	}
}
