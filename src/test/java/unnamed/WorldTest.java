/*
 * Feeds server packets to the client and checks the world state they leave. Item definitions are
 * loaded once for the class. Before each test the ground items, players, local player and current
 * packet are cleared, since all of it lives in shared client statics, and the connection is closed
 * after each. Most tests copy a body into the connection's input buffer with handle, call one
 * handler, and check the state and the returned line; one logs in against a running GameService,
 * and one feeds a ciphered socket stream to ServerPacket.read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import server.CacheStore;
import server.DataWriter;
import server.GameService;
import server.Isaac;
import server.data.ItemData;
import server.game.Arrival;

/** Following the world: the incoming-packet dispatch and the handlers it calls. */
public class WorldTest {
	/**
	 * Ground items are looked up by this key, y shifted up 14 bits over x: 3251 << 14 is
	 * 53,264,384, and adding 3250 gives 53,267,634.
	 */
	static final long PILE = 3251L << 14 | 3250L; // plane 0, world tile 3250,3251: scene tile 50,51 of a scene at 3200,3200

	/** The item definitions, as the start-up load makes them from the stand-in's data, with the stand-in's item in. */
	@BeforeClass
	public static void load() throws Exception {
		new LoadingTest().start(CacheStore.standard());
		LoadingTest.load(30000);
		// Ticks the cache at most 1000 times, 2 ms apart, until the item's entry is present; the
		// loop gives up silently after that.
		for (int tick = 0; tick < 1000 && !DefaultModel.modelFile.checkEntry(ItemData.ITEMS, ItemData.ITEM, 0); ++tick) {
			client.tickCache();
			Thread.sleep(2);
		}
	}

	@Before
	public void clearWorld() {
		client.groundItems.clear(0);
		Arrays.fill(client.players, null);
		Config.localPlayer = null;
		client.connection.currentPacket = null;
		client.connection.packetLength = 0;
	}

	@After
	public void closeConnection() {
		client.connection.close(0);
	}

	/** Hands a body to a handler the way the dispatch does: in the connection's buffer, from offset 0. */
	static String handle(ServerPacket kind, DataWriter body) {
		byte[] bytes = body.toByteArray();
		BitBuffer buffer = client.connection.inBuffer;
		System.arraycopy(bytes, 0, buffer.data, 0, bytes.length);
		// Handlers read from offset 0, and an earlier handler leaves the offset wherever it
		// stopped.
		buffer.offset = 0;
		return kind.handler.handle(buffer, bytes.length);
	}

	static void scene() {
		// Body: local player index 1, scene base 3200,3200 and plane 0, as the dispatch test's
		// description line shows.
		handle(ServerPacket.SCENE, new DataWriter().writeShort(1).writeShort(3200).writeShort(3200).writeByte(0));
	}

	/**
	 * Fails unless the pile under the key holds exactly one item, and returns that item.
	 */
	static ValuePair onlyItem(long key) {
		GroundItemPile pile = (GroundItemPile) client.groundItems.get(key);
		assertNotNull("a pile on the tile", pile);
		assertEquals(1, pile.items.size(0));
		return (ValuePair) pile.items.first((byte) 0);
	}

	@Test
	public void afterLoginTheStandInsPacketsReachTheirHandlers() throws Exception {
		// Port 0 lets the system pick a free port, which pointAt then reads back from the service.
		GameService service = new GameService(0, "stubs/login-private-key.properties", "stubs/accounts.properties",
				Collections.<Class<?>>singletonList(Arrival.class));
		service.start();
		try {
			LoginTest.pointAt(service.getPort());
			// The client is put in the login state with no earlier result, retries or idle time,
			// so the login starts fresh.
			client.gameState = client.STATE_LOGIN * 917085871;
			Window.loginResult = null;
			Window.retryCount = 0;
			Window.idleTicks = 0;
			// Each is created only when absent, so whatever an earlier test set up is kept.
			if (client.config == null) {
				client.config = new ArchiveHolder(null, 0); // the preferences, as loading leaves them
			}
			if (Renderer.main == null) {
				Renderer.main = RendererBase.createRenderer(new java.awt.Canvas(), null, 765, 503, (byte) 0); // the java toolkit
			}
			assertSame(DateFormatter.SUCCESS, LoginTest.logIn("player", "secret"));
			// Ticks the game until player 2 carries a message, capped at 500 ticks so a silent
			// server ends in failed asserts rather than a hang.
			for (int tick = 0; tick < 500 && (client.players[2] == null || client.players[2].message == null); ++tick) {
				client.tickGame();
				Thread.sleep(2);
			}
		} finally {
			service.close();
		}
		// These checks run after the service is closed and read only what the ticks left behind.
		assertEquals(3200, client.world.getOffset((byte) 0).offsetX * 142122937);
		assertNull("the item was put down, recounted and taken away", client.groundItems.get(PILE));
		assertSame(client.players[1], Config.localPlayer);
		assertEquals("player", Config.localPlayer.name);
		assertEquals(53, Config.localPlayer.waypointX[0]);
		assertEquals(1000, Inventory.countItem(93, 995, false));
		assertEquals("[Alice, Bob, Carol]", Arrays.toString(Arrays.copyOf(client.settingsRecord.names, client.settingsRecord.count * 1965803717)));
		assertEquals("Hello, player!", client.players[2].message);
		assertEquals("Bob", client.players[2].name);
	}

	@Test
	public void zoneUpdatesAddRecountAndRemoveAGroundItem() {
		scene();
		// The high nibble is the tile's x within the zone and the low nibble its y: 2 << 4 | 3 is
		// 35, so zone 48,48 plus 2,3 gives scene tile 50,51, world 3250,3251.
		int tile = 2 << 4 | 3;
		// Opcode 5 adds an item: the tile is sent plus 128 (163), the id 995 low byte first, and
		// the count as an int with its bytes reversed.
		String added = handle(ServerPacket.ZONE_UPDATE, new DataWriter().writeByte(48).writeByte(48).writeByte(5).writeByte(tile + 128)
				.writeByte(995 & 255).writeByte(995 >> 8).writeInt(Integer.reverseBytes(100)));
		ValuePair item = onlyItem(PILE);
		assertEquals(995, item.primary * 1766855887);
		assertEquals(100, item.secondary * 1063607991);
		assertNotNull("the pile is drawn on scene tile 50,51", client.world.itemPiles[0][50][51]);
		assertEquals("zone 48,48: OBJ_ADD; ground items in the zone: 3250,3251 [995 x 100]", added);
		// A count change names the amount the client has: a stale one changes nothing.
		handle(ServerPacket.ZONE_UPDATE, new DataWriter().writeByte(48).writeByte(48).writeByte(8).writeByte(tile).writeShort(995).writeShort(99).writeShort(7));
		assertEquals(100, onlyItem(PILE).secondary * 1063607991);
		// The old count 100 now matches what the client holds, so the count becomes 250.
		handle(ServerPacket.ZONE_UPDATE, new DataWriter().writeByte(48).writeByte(48).writeByte(8).writeByte(tile).writeShort(995).writeShort(100).writeShort(250));
		assertEquals(250, onlyItem(PILE).secondary * 1063607991);
		// Opcode 7 removes the item: the tile is sent negated, -35 & 255 being 221, and the id low
		// byte first.
		String removed = handle(ServerPacket.ZONE_UPDATE, new DataWriter().writeByte(48).writeByte(48).writeByte(7).writeByte(-tile & 255)
				.writeByte(995 & 255).writeByte(995 >> 8));
		assertNull("an emptied pile leaves the tile", client.groundItems.get(PILE));
		assertTrue(removed, removed.endsWith("OBJ_DEL; ground items in the zone: none"));
	}

	@Test
	public void anItemOffABoundedSceneIsNotKept() {
		scene();
		// Zone 104,0 lies past the scene's 104 tiles.
		handle(ServerPacket.ZONE_UPDATE, new DataWriter().writeByte(104).writeByte(0).writeByte(5).writeByte(128).writeByte(1).writeByte(0)
				.writeInt(Integer.reverseBytes(1)));
		// Tile 0 of zone 104,0 is world 3304,3200, so the key puts 3200 above bit 14 and 3304
		// below.
		assertNull(client.groundItems.get(3200L << 14 | 3304L));
		// In the unbounded state the same add is kept, so the scene's bounds are checked only
		// while it is bounded.
		client.world.state = WorldState.UNBOUNDED;
		handle(ServerPacket.ZONE_UPDATE, new DataWriter().writeByte(104).writeByte(0).writeByte(5).writeByte(128).writeByte(1).writeByte(0)
				.writeInt(Integer.reverseBytes(1)));
		assertEquals(1, onlyItem(3200L << 14 | 3304L).primary * 1766855887);
	}

	/** An appearance block: the mask, weapon, shield, visible, then the given slots, colours and the rest. */
	static DataWriter appearance(int mask, DataWriter slots, String name) {
		// Player index 1, then the mask, -1 for weapon and shield, and 1 for visible.
		DataWriter block = new DataWriter().writeShort(1).writeByte(mask).writeByte(-1).writeByte(-1).writeByte(1).writeBytes(slots.toByteArray());
		for (int i = 0; i < 10; ++i) {
			// Colour bytes 0 to 9, one for each of the ten colour groups.
			block.writeByte(i);
		}
		// 126 is the combat level the test reads back.
		return block.writeVarInt(126).writeString(name).writeByte(0).writeByte(0).writeByte(255).writeByte(0);
	}

	@Test
	public void anAppearanceBlockIsApplied() {
		scene();
		// Twelve worn slots: the stand-in's item in slot 3, kit 18 in slot 4, the rest empty; no customisations.
		DataWriter slots = new DataWriter();
		for (int slot = 0; slot < 12; ++slot) {
			if (slot == 3) {
				// An item is sent as a short of its id plus 16384, a kit as its id plus 256 (18
				// gives 274), and an empty slot as one zero byte; the asserts show an item stored
				// with bit 30 set and a kit with bit 31.
				slots.writeShort(ItemData.ITEM + 16384);
			} else if (slot == 4) {
				slots.writeShort(18 + 256);
			} else {
				slots.writeByte(0);
			}
		}
		slots.writeVarInt(0);
		// 2 << 3 is 16, putting 2 in bits 3 to 5 of the mask, so the size is 3.
		String line = handle(ServerPacket.PLAYER_APPEARANCE, appearance(2 << 3, slots, "Carol"));
		Player player = client.players[1];
		assertSame(player, Config.localPlayer);
		assertEquals("Carol", player.name);
		assertEquals(126, player.combatLevel * 2045248605);
		assertEquals(3, player.getSize((byte) 0));
		assertEquals(18 | Integer.MIN_VALUE, player.appearance.parts[4]);
		assertEquals(ItemData.ITEM | 1 << 30, player.appearance.parts[3]);
		assertEquals(0, player.appearance.parts[2]);
		assertEquals("no palettes loaded: every colour is 0", "[0, 0, 0, 0, 0, 0, 0, 0, 0, 0]", Arrays.toString(player.appearance.indices));
		assertTrue(line, line.startsWith("player 1 appearance: Carol, size 3, combat 126, parts [-, -, -, item 1351, kit 18, -"));
		// Bits 3-5 of the mask: the size less one; the centre moves half a tile a size unit, so the
		// south-west corner stays.
		assertEquals(2 * 256, (int) player.getTransform().position.x);
	}

	@Test
	public void aPlayerTeleportsThenWalks() {
		scene();
		// Body: player 1, scene tile 52,52, then 0 to place the player at once; the position is 52
		// * 512 + 256, that is 26,880, the tile's centre.
		handle(ServerPacket.PLAYER_MOVE, new DataWriter().writeShort(1).writeByte(52).writeByte(52).writeByte(0));
		Player player = client.players[1];
		assertEquals(52 * 512 + 256, (int) player.getTransform().position.x);
		// A last byte of 1 queues a step to 53,54: the new tile goes to waypoint 0 and the old x,
		// 52, moves to waypoint 1.
		handle(ServerPacket.PLAYER_MOVE, new DataWriter().writeShort(1).writeByte(53).writeByte(54).writeByte(1));
		assertEquals("a step is queued, not taken at once", 52 * 512 + 256, (int) player.getTransform().position.x);
		assertEquals(53, player.waypointX[0]);
		assertEquals(54, player.waypointY[0]);
		assertEquals(52, player.waypointX[1]);
	}

	@Test
	public void anInventoryUpdateSetsSlotsAndCounts() {
		// Inventory 93, byte 0, three slots, each a short of the item id plus one (0 for empty)
		// and a count byte, 255 meaning the count follows as an int: 996 gives item 995, and 70000
		// plus 5 is 70005.
		handle(ServerPacket.INVENTORY, new DataWriter().writeShort(93).writeByte(0).writeShort(3).writeShort(996).writeByte(255).writeInt(70000)
				.writeShort(0).writeByte(0).writeShort(996).writeByte(5));
		assertEquals(995, Inventory.getSlotItemId(93, 0, false));
		assertEquals(-1, Inventory.getSlotItemId(93, 1, false));
		assertEquals(70005, Inventory.countItem(93, 995, false));
		assertEquals(-1, Inventory.getSlotItemId(93, 0, true));
		// A later update is the whole inventory: slots it does not name are gone.
		String line = handle(ServerPacket.INVENTORY, new DataWriter().writeShort(93).writeByte(0).writeShort(1).writeShort(1352).writeByte(1));
		assertEquals(0, Inventory.countItem(93, 995, false));
		assertEquals(-1, Inventory.getSlotItemId(93, 2, false));
		assertEquals("inventory 93: 1351 x 1", line);
		assertEquals("the value of a kind its items have", ItemData.KIND_VALUE, Inventory.sumItemValue(93, ItemData.KIND, true, false));
	}

	@Test
	public void aComposedModelsKeyTellsAllTenColourGroupsApart() {
		int[] colours = new int[10];
		int[] other = colours.clone();
		// The two colour arrays differ only in group 7, so the keys differ only if that group
		// feeds the key.
		other[7] = 1;
		Inventory inventory = new Inventory();
		assertTrue(inventory.crc64Key(new int[] {995}, 1, colours, false, (byte) 0) != inventory.crc64Key(new int[] {995}, 1, other, false, (byte) 0));
	}

	@Test
	public void aLocationShapeIsMadeOnlyOnceAllItsModelsAreIn() {
		// The model archive is a shared static, so it is saved here and put back in the finally
		// block.
		Archive models = FileStore.modelArchive;
		CacheStore store = new CacheStore();
		// Only model 1 is given data, so loading model 2 comes back null.
		store.put(7, 1, 0, new DataWriter().writeByte(13).writeShort(0).writeShort(0).toByteArray());
		FileStore.modelArchive = RenderTest.archive(store, 7);
		try {
			// Shape 10 of models 1 and 2 (2 is not in), shape 22 of none.
			TileDef type = new TileDef(1, null);
			// Opcode 1 with two shapes: shape 10 with models 1 and 2, shape 22 with none; the
			// final 0 ends the type.
			type.decode(new ByteStream(new DataWriter().writeByte(1).writeByte(2).writeByte(10).writeByte(2).writeShort(1).writeShort(2)
					.writeByte(22).writeByte(0).writeByte(0).toByteArray()));
			// Model 2's load gives null, so buildModel stops before combining the parts.
			assertNull("model 2 is not in", type.buildModel(null, 0, 10, 0, null, null, 0, 0, 0, false, null, (byte) 0));
			// Shape 22's list is empty, so the parts array has length 0 and buildModel returns
			// null.
			assertNull("no models", type.buildModel(null, 0, 22, 0, null, null, 0, 0, 0, false, null, (byte) 0));
		} finally {
			FileStore.modelArchive = models;
		}
	}

	@Test
	public void aSettingsRecordAndItsDelta() {
		DataWriter record = new DataWriter().writeByte(5).writeByte(2).writeInt(0).writeInt(0).writeShort(2).writeByte(1).writeString("Clan")
				.writeInt(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0);
		record.writeString("Alice").writeByte(0).writeInt(0).writeShort(0).writeString("Bob").writeByte(0).writeInt(0).writeShort(0);
		// An extra entry, then one value: key 3 set to 42, as the delta's description line later
		// shows.
		record.writeString("Dave").writeShort(1).writeInt(3).writeInt(42);
		handle(ServerPacket.SETTINGS_RECORD, record);
		RecordStore store = client.settingsRecord;
		assertEquals("Clan", store.label);
		assertEquals(1, store.extraCount * 1757900707);
		// Going by the asserts and the returned line, the delta adds Carol, clears the extra
		// entry, stores 123456789 as value 7 and sets the options.
		String line = handle(ServerPacket.SETTINGS_DELTA, new DataWriter().writeByte(1).writeByte(255).writeString("Carol").writeByte(2).writeByte(0)
				.writeByte(3).writeInt(7).writeLong(123456789L).writeByte(4).writeByte(1).writeByte(2).writeByte(0).writeByte(5).writeByte(1).writeByte(0));
		assertEquals("[Alice, Bob, Carol]", Arrays.toString(Arrays.copyOf(store.names, store.count * 1965803717)));
		assertEquals(0, store.extraCount * 1757900707);
		assertEquals(123456789L, ((LongNode) store.nodes.get(7)).value * 51578736338429393L);
		assertTrue(store.enabled);
		assertEquals(5, store.extraC);
		assertEquals("settings delta of 4 changes: 'Clan', 3 entries [Alice, Bob, Carol], 0 extra [], options true 2 0 5 1, values 3=42 7=123456789", line);
	}

	/** Writes a packet as the stand-in does: the opcode ciphered as a smart, the u16 length, the body. */
	static byte[] frame(Isaac cipher, int opcode, byte[] body) {
		DataWriter frame = new DataWriter();
		// An opcode under 128 takes one byte; a larger one takes two, the high byte with bit 7
		// set: 300 is sent as 129 then 44, each plus the next cipher key.
		if (opcode < 128) {
			frame.writeByte(opcode + cipher.nextKey());
		} else {
			frame.writeByte((opcode >> 8 | 128) + cipher.nextKey()).writeByte(opcode + cipher.nextKey());
		}
		return frame.writeShort(body.length).writeBytes(body).toByteArray();
	}

	@Test
	public void theDispatchWaitsForAWholePacketAndDropsTheConnectionOnAnUnknownOpcode() throws Exception {
		// The reader's cipher and the writer's Isaac share these seeds, so their opcode keys line
		// up.
		int[] seeds = {1, 2, 3, 4};
		try (ServerSocket listener = new ServerSocket(0); Socket near = new Socket("127.0.0.1", listener.getLocalPort()); Socket far = listener.accept()) {
			client.connection.open(new SocketStream(near, 1000), 0, 0);
			client.connection.inBuffer.setCipher(new Cipher(seeds), (short) 0);
			Isaac cipher = new Isaac(seeds);
			OutputStream out = far.getOutputStream();
			byte[] scene = frame(cipher, 0, new DataWriter().writeShort(1).writeShort(3200).writeShort(3200).writeByte(0).toByteArray());
			// Two bytes only: the one-byte opcode and half of the length.
			out.write(scene, 0, 2);
			out.flush();
			Thread.sleep(50);
			assertNull("half a length: nothing yet", ServerPacket.read(client.connection));
			// Everything but the body's last byte, so the read must still wait.
			out.write(scene, 2, scene.length - 3);
			out.flush();
			Thread.sleep(50);
			assertNull("the body but its last byte: nothing yet", ServerPacket.read(client.connection));
			out.write(scene, scene.length - 1, 1);
			out.flush();
			Thread.sleep(50);
			assertEquals("scene at 3200,3200 plane 0, local player 1", ServerPacket.read(client.connection));
			// Opcode 300 with an empty body, which the dispatch does not know.
			out.write(frame(cipher, 300, new byte[0]));
			out.flush();
			Thread.sleep(50);
			assertEquals("unknown packet 300: connection dropped", ServerPacket.read(client.connection));
			// Dropping the connection leaves it with no stream.
			assertNull(client.connection.getStream(0));
			assertSame("what the server had placed is forgotten", WorldState.INACTIVE, client.world.state);
		}
	}
}
