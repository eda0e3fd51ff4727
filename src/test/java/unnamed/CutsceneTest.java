/*
 * Builds scene-action streams by hand, hands them to SceneActionList.start and steps them with
 * client.tickCutscene, checking the static state each action changes. Each stream opens with what
 * header writes; each action is then a kind byte and a tick short, followed by that kind's fields.
 * SceneActionList.current holds the running list between ticks and goes null when the cutscene
 * ends. clearState and dropCutscene reset it, along with the sound, track and camera statics,
 * before and after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.CacheStore;
import server.data.CutsceneData;
import server.game.Cutscene;

/** Cutscenes: a scene-action stream read by SceneActionList and run a game tick at a time. */
public class CutsceneTest {
	final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	final DataOutputStream out = new DataOutputStream(this.bytes);

	@Before
	public void clearState() {
		SceneActionList.current = null;
		ResourceManager.requestCount = 0;
		ResourceManager.currentId = -1 * 2110393107;
		ResourceManager.started = false;
		// Full volume, because at volume 0 camera-transition sounds are not requested at all, as
		// noSoundIsHeldWhileSoundIsOff shows.
		client.options.soundVolume.value = 127;
		// Cleared so that the first tick in actionsRunInOrderAtTheirTicks can show the camera
		// action setting it.
		client.cameraMoved = false;
	}

	@After
	public void dropCutscene() {
		SceneActionList.current = null;
	}

	/** The cast: the length, one actor (id 7), one animation slot, no points; then the action count. */
	void header(int length, int actions) throws IOException {
		// The length is how many ticks the list runs: 3 runs actions on three ticks and ends on
		// the fourth call, and 0 ends on the first.
		this.out.writeShort(length);
		this.out.writeByte(1);
		this.out.writeShort(7);
		this.out.writeByte(1);
		this.out.writeByte(0);
		this.out.writeShort(actions);
	}

	ByteStream stream() {
		return new ByteStream(this.bytes.toByteArray());
	}

	@Test
	public void actionsRunInOrderAtTheirTicks() throws IOException {
		header(3, 5);
		// tick 0, TileUpdate: camera to tile 10,20 at height 300, looking at tile 12,24
		this.out.writeByte(7);
		this.out.writeShort(0);
		this.out.writeShort(10);
		this.out.writeShort(300);
		this.out.writeShort(20);
		this.out.writeShort(12);
		this.out.writeShort(24);
		// tick 1, CacheEntryTask: counter 5 = 42
		this.out.writeByte(8);
		this.out.writeShort(1);
		this.out.writeShort(5);
		this.out.writeInt(42);
		// tick 2, ParamTask: track 3 at full volume
		this.out.writeByte(2);
		this.out.writeShort(2);
		this.out.writeShort(3);
		this.out.writeShort(256);
		// tick 2, DelayedCall: actor 0 into slot 0 after 4 ticks
		this.out.writeByte(3);
		this.out.writeShort(2);
		this.out.writeShort(0);
		this.out.writeShort(0);
		this.out.writeShort(4);
		// tick 2, ClientReset: actor 0's animation starts over after 6 ticks
		this.out.writeByte(10);
		this.out.writeShort(2);
		this.out.writeShort(0);
		this.out.writeShort(6);
		// start reads every action up front, which is why an unknown kind fails here rather than
		// at a tick.
		SceneActionList.start(stream());

		client.tickCutscene();
		assertTrue(client.cameraMoved);
		assertEquals(10, CameraTileX.value * 772597);
		assertEquals(20, CameraTileZ.value * 1151209);
		// Applies the camera target. The position is the tile's centre at 512 units a tile, so
		// tile 10 gives 10 * 512 + 256 = 5376, while the look-at tiles 12 and 24 land on corners,
		// 6144 and 12288.
		Window.updateCameraPosition(0);
		assertEquals("the camera moves to the tile (speed 100 snaps)", 10 * 512 + 256, CameraX.position * -1724003689);
		assertEquals(20 * 512 + 256, KeyedLoader.cameraZ * 966815257);
		assertEquals(12 * 512, LookTileX.value * 1721051648);
		assertEquals(24 * 512, HuffmanCodec.lookTileZ * 575702528);
		assertNull("the counter waits for its tick", EventDispatcher.counters.get(5L));

		client.tickCutscene();
		assertEquals(42, ((ScriptCounter) EventDispatcher.counters.get(5L)).counter * -861433865);
		assertEquals("the track waits for its tick", -1, ResourceManager.currentId * -1683392741);

		client.tickCutscene();
		assertEquals("a track starts", 3, ResourceManager.currentId * -1683392741);
		assertEquals(256, TrackPlayer.pendingVolume);
		ActorSlot slot = EventDispatcher.slots[0];
		assertSame(EventDispatcher.actors[0], slot.actor);
		assertEquals(7, slot.actor.id);
		assertEquals(4, slot.delay);
		ActorSlot animation = EventDispatcher.actors[0].getAnimation(0);
		assertEquals(6, animation.delay);

		// A length of 3 keeps the list alive through the three ticks above, and the fourth call
		// ends it.
		assertNotNull("runs for its length (3 ticks)", SceneActionList.current);
		client.tickCutscene();
		assertNull("then ends", SceneActionList.current);
	}

	@Test
	public void aCounterIsSetInPlaceAndAnExtendedKeyIsItsOwn() throws IOException {
		// With length 0, all three actions share tick 0, so one call runs them in stream order and
		// ends the list.
		header(0, 3);
		this.out.writeByte(8);
		this.out.writeShort(0);
		this.out.writeShort(9);
		this.out.writeInt(1);
		this.out.writeByte(9);
		this.out.writeShort(0);
		this.out.writeShort(9);
		this.out.writeInt(2);
		// A second kind-8 write to key 9 replaces the value in the node the first write made,
		// giving -3 rather than a new node.
		this.out.writeByte(8);
		this.out.writeShort(0);
		this.out.writeShort(9);
		this.out.writeInt(-3);
		SceneActionList.start(stream());
		client.tickCutscene();
		ScriptCounter plain = (ScriptCounter) EventDispatcher.counters.get(9L);
		assertEquals(-3, plain.counter * -861433865);
		// Kind 9 files its key with 1 in the upper 32 bits, so 9 becomes 4294967305 and sits
		// beside the plain key 9.
		assertEquals(2, ((ScriptCounter) EventDispatcher.counters.get(1L << 32 | 9)).counter * -861433865);
		int nodes = 0;
		for (Node node = EventDispatcher.counters.firstEntry((byte) 0); node != null; node = EventDispatcher.counters.nextEntry((byte) 0)) {
			++nodes;
		}
		assertEquals("the second set of key 9 changed the first node", 2, nodes);
	}

	/** A camera transition's sound, at (x 4, y 5) for 2 loops, held until the cutscene ends. */
	void cameraTransition(int tick) throws IOException {
		this.out.writeByte(0);
		this.out.writeShort(tick);
		this.out.writeShort(55);
		this.out.writeShort(4);
		this.out.writeShort(5);
		this.out.writeShort(2);
	}

	@Test
	public void heldSoundsAreLetGoWhenTheCutsceneEnds() throws IOException {
		header(1, 1);
		cameraTransition(0);
		SceneActionList.start(stream());
		client.tickCutscene();
		assertEquals(1, ResourceManager.requestCount * -1141003469);
		Request sound = ResourceManager.requests[0];
		assertEquals(55, sound.id);
		assertEquals(2, sound.loops);
		assertEquals(1, sound.extra);
		assertEquals("held while the cutscene runs", 0, sound.state);
		client.tickCutscene();
		assertNull(SceneActionList.current);
		assertEquals(Integer.MIN_VALUE, sound.state);
	}

	@Test
	public void noSoundIsHeldWhileSoundIsOff() throws IOException {
		client.options.soundVolume.value = 0;
		header(0, 1);
		cameraTransition(0);
		SceneActionList.start(stream());
		// At volume 0 the sound action queues nothing, and length 0 lets the list end on this same
		// tick.
		client.tickCutscene();
		assertEquals(0, ResourceManager.requestCount * -1141003469);
		assertNull(SceneActionList.current);
	}

	@Test
	public void anActionWhoseDataIsNotInHoldsBackTheLaterOnes() throws IOException {
		// The appearance archive's index has not come: VarpTask's group can't load.
		Archive archive = ModelOverrides.archive;
		// A store whose every read gives null or 0, so the archive ModelOverrides serves can never
		// produce the group that kind 1 asks for.
		ModelOverrides.archive = new Archive(new DataStore() {
			RegionData getCursor() { return null; }
			byte[] readBytes(int count) { return null; }
			byte[] readRange(int offset, int count) { return null; }
			int getValue(int a, byte b) { return 0; }
			RegionData getStream(int cacheIndex) { return null; }
			RegionData getDefault() { return null; }
			void setPosition(int xtea) { }
			int getLength(int b) { return 0; }
			void setValue(int a, int b) { }
			int getCount(int b) { return 0; }
			int getShift(int b) { return 0; }
			int getMask(int b) { return 0; }
			byte[] getBytes(int b) { return null; }
		}, false, false);
		header(0, 2);
		this.out.writeByte(1);
		this.out.writeShort(0);
		this.out.writeShort(4);
		this.out.writeShort(0);
		this.out.writeByte(8);
		this.out.writeShort(0);
		this.out.writeShort(8);
		this.out.writeInt(1);
		SceneActionList.start(stream());
		// Five ticks is well past length 0, yet the list keeps running with nothing executed: the
		// action that can't load holds back the one after it.
		for (int tick = 0; tick < 5; ++tick) {
			client.tickCutscene();
		}
		assertNull("the counter waits behind the resource", EventDispatcher.counters.get(8L));
		assertEquals(0, SceneActionList.current.executed);
		// ModelOverrides.archive is static and is put back so that later tests read the real
		// archive.
		ModelOverrides.archive = archive;
	}

	/**
	 * The stand-in's cutscene, an action of each kind, after the start-up load, which makes what
	 * kinds 1 and 4 load from (the player archive's groups, the sequences).
	 */
	@Test
	public void theStandInsCutsceneRunsEachKindToItsEnd() throws Exception {
		client.startAudio();
		new LoadingTest().start(CacheStore.standard());
		LoadingTest.load(30000);
		SceneActionList.start(new ByteStream(Cutscene.scene()));
		// The cache is ticked along with the cutscene because waiting actions need their groups
		// downloaded; 1000 ticks bounds the wait.
		for (int tick = 0; tick < 1000 && SceneActionList.current != null; ++tick) {
			client.tickCache();
			client.tickCutscene();
			Thread.sleep(2);
		}
		assertNull("ended", SceneActionList.current);
		assertArrayEquals("kind 1 applied its group", new byte[] {1, 2, 3}, Renderer2.applied);
		SpotAnim spot = ((SpotAnimNode) client.spotAnims.get(53 << 16 | 54)).animation;
		assertEquals(CutsceneData.SEQUENCE, spot.animation);
		assertEquals("kind 4 played over the 2 by 2 area that kind 5 gave the point", 54, spot.maxX);
		assertEquals(55, spot.maxY);
	}

	@Test
	public void anUnknownKindIsRefused() throws IOException {
		header(0, 1);
		this.out.writeByte(11);
		this.out.writeShort(0);
		try {
			// Kind 11 makes start throw an IllegalStateException naming the kind; reaching fail
			// would mean the stream was accepted.
			SceneActionList.start(stream());
			fail();
		} catch (IllegalStateException e) {
			assertEquals("scene action kind 11", e.getMessage());
		}
	}
}
