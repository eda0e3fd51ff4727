package unnamed;

import java.io.IOException;

/**
 * The packets the game service sends, by opcode, and the client's incoming-packet dispatch that
 * reads them off a connection and hands each to its handler. On the wire a packet is its opcode,
 * ciphered with the connection's in cipher, as a smart (one byte below 128, else two); the length
 * of its body (u16); the body. The kinds:
 *   0 SCENE: u16 local player index, u16 and u16 world x and y of the scene's tile 0,0, u8 plane.
 *     Places the scene (client.world, 104 by 104 tiles, made while loading) that the zone updates
 *     and the moves address.
 *   1 ZONE_UPDATE: u8 and u8 scene x and y of the zone (8 by 8 tiles), then zone updates to the end
 *     of the body: each a BitUtil id (u8) and its body, read by RegionData.dispatchMenuAction.
 *   2 PLAYER_APPEARANCE: u16 player index, then the appearance block (Player.readUpdateFull).
 *   3 PLAYER_MOVE: u16 player index, u8 and u8 scene x and y, u8 move type (BitOps; 0 teleports).
 *   4 PLAYER_SAY: u16 player index, u8 colour, u8 effect, string text (Player.speak).
 *   5 INVENTORY: u16 inventory id, u8 1 for the alternate set, u16 slot count, then each slot's
 *     u16 item id + 1 (0: empty) and u8 amount (255: an int amount follows).
 *   6 SETTINGS_RECORD: the settings record (RecordStore) in full.
 *   7 SETTINGS_DELTA: changes to the settings record (PacketContainer).
 *   8 OPEN_INTERFACE: u16 interface id: the interface to show (InterfaceSession).
 *   9 PLAYER_CHAT: u16 player index, u8 colour, u8 effect, the chat text (ChatText: a smart, its
 *     length, then the text compressed with the chat codec); put over the player's head (Player.speak).
 *   10 CUTSCENE: a cutscene, its cast and its scene actions (SceneActionList): it starts at once.
 *   11 RUN_SCRIPT: string argument types ('i', 's'), the arguments, int script id: a client script
 *     to run (ServerScript; it waits for its data).
 * Another part's packet is one more constant here, made with its opcode and its handler.
 */
public class ServerPacket {
	/** The kinds by opcode. */
	static final ServerPacket[] byOpcode = new ServerPacket[256];

	/** Reads one packet's body (buffer from offset 0, length bytes) and says what changed. */
	interface Handler {
		/**
		 * The handler reads from offset 0, and length is the body's size in bytes without the
		 * opcode and length header.
		 */
		String handle(BitBuffer buffer, int length);
	}

	static final ServerPacket SCENE = new ServerPacket(0, ServerPacket::readScene);
	static final ServerPacket ZONE_UPDATE = new ServerPacket(1, ServerPacket::readZoneUpdate);
	static final ServerPacket PLAYER_APPEARANCE = new ServerPacket(2, ServerPacket::readAppearance);
	static final ServerPacket PLAYER_MOVE = new ServerPacket(3, ServerPacket::readMove);
	static final ServerPacket PLAYER_SAY = new ServerPacket(4, ServerPacket::readSay);
	static final ServerPacket INVENTORY = new ServerPacket(5, ServerPacket::readInventory);
	static final ServerPacket SETTINGS_RECORD = new ServerPacket(6, ServerPacket::readSettings);
	static final ServerPacket SETTINGS_DELTA = new ServerPacket(7, ServerPacket::readSettingsDelta);
	static final ServerPacket OPEN_INTERFACE = new ServerPacket(8, InterfaceSession::readOpen);
	static final ServerPacket PLAYER_CHAT = new ServerPacket(9, ChatText::readChat);
	static final ServerPacket CUTSCENE = new ServerPacket(10, (buffer, length) -> SceneActionList.start(buffer));
	static final ServerPacket RUN_SCRIPT = new ServerPacket(11, ServerScript::read);

	/** The zone updates by BitUtil id. */
	static final BitUtil[] ZONE_OPS = {BitUtil.LOC_ADD, BitUtil.LOC_DEL, BitUtil.LOC_CUSTOMISED, BitUtil.LOC_ANIM,
			BitUtil.LOC_TYPE_UPDATE, BitUtil.OBJ_ADD, BitUtil.OBJ_ADD_PRIVATE, BitUtil.OBJ_DEL, BitUtil.OBJ_COUNT,
			BitUtil.MAP_PROJECTILE, BitUtil.MAP_PROJECTILE_EXTENDED, BitUtil.MAP_ANIM, BitUtil.AREA_SOUND,
			BitUtil.AREA_SOUND_EXTENDED, BitUtil.MAP_TEXT};
	/**
	 * Indexed by the same id as ZONE_OPS, so both arrays must keep the same order and length.
	 */
	static final String[] ZONE_OP_NAMES = {"LOC_ADD", "LOC_DEL", "LOC_CUSTOMISED", "LOC_ANIM", "LOC_TYPE_UPDATE", "OBJ_ADD",
			"OBJ_ADD_PRIVATE", "OBJ_DEL", "OBJ_COUNT", "MAP_PROJECTILE", "MAP_PROJECTILE_EXTENDED", "MAP_ANIM", "AREA_SOUND",
			"AREA_SOUND_EXTENDED", "MAP_TEXT"};

	final int opcode;
	final Handler handler;

	ServerPacket(int opcode, Handler handler) {
		this.opcode = opcode;
		this.handler = handler;
		// Registering here requires an opcode in 0..255. A later constant with the same opcode
		// replaces the earlier one.
		byOpcode[opcode] = this;
	}

	/**
	 * Reads the next packet of the connection if it has come in whole, and hands it to its handler:
	 * returns what the handler says changed, or null while the packet is not all there. A packet
	 * left half read is taken up again on the next call (currentPacket, packetLength). An opcode no
	 * kind has, or a body too long for the buffer, drops the connection (ConnectionHandler.reset).
	 */
	static String read(Packet connection) throws IOException {
		// With no stream there is nothing to read yet, and no state changes.
		SocketStream stream = connection.getStream(0);
		if (stream == null) {
			return null;
		}
		BitBuffer in = connection.inBuffer;
		if (connection.currentPacket == null) {
			if (!stream.hasAvailable(1, (short) 0)) {
				return null;
			}
			stream.read(in.data, 0, 1, (short) 0);
			// Reset so that isNextSmall and readSmart look at byte 0.
			in.offset = 0;
			if (in.isNextSmall()) {
				// The second opcode byte goes at index 1, after the first, so readSmart sees both.
				stream.read(in.data, 1, 1, (short) 0);
			}
			int opcode = in.readSmart(0);
			// A two-byte smart can exceed 255, so range-check before indexing.
			ServerPacket kind = opcode < byOpcode.length ? byOpcode[opcode] : null;
			if (kind == null) {
				ErrorWrapper.report("packet " + opcode, null, (byte) 0);
				ConnectionHandler.reset(false, (byte) 0);
				return "unknown packet " + opcode + ": connection dropped";
			}
			connection.currentPacket = kind;
			// -1 marks the body length as not read yet, so a call that stops here resumes at the
			// length.
			connection.packetLength = -1;
		}
		if (connection.packetLength < 0) {
			if (!stream.hasAvailable(2, (short) 0)) {
				return null;
			}
			// This overwrites the opcode bytes, which were already decoded.
			stream.read(in.data, 0, 2, (short) 0);
			// Big-endian u16: bytes 0x01 0x2C give 300.
			connection.packetLength = (in.data[0] & 255) << 8 | in.data[1] & 255;
			// The body is read whole into in.data from 0, so it must fit the array.
			if (connection.packetLength > in.data.length) {
				ErrorWrapper.report("packet " + connection.currentPacket.opcode + " of " + connection.packetLength, null, (byte) 0);
				ConnectionHandler.reset(false, (byte) 0);
				return "packet " + connection.currentPacket.opcode + " too long: connection dropped";
			}
		}
		// Nothing is handed on until the whole body is buffered; a short body leaves the state for
		// the next call.
		if (!stream.hasAvailable(connection.packetLength, (short) 0)) {
			return null;
		}
		ServerPacket kind = connection.currentPacket;
		int length = connection.packetLength;
		stream.read(in.data, 0, length, (short) 0);
		in.offset = 0;
		// Keep the two most recent kinds, older first.
		connection.previousPacket = connection.lastPacket;
		connection.lastPacket = kind;
		// Cleared before the handler runs, so if it throws, the next call still starts at a packet
		// boundary.
		connection.currentPacket = null;
		connection.packetLength = 0;
		return kind.handler.handle(in, length);
	}

	static String readScene(BitBuffer buffer, int length) {
		int localIndex = buffer.readUnsignedShort(0);
		int x = buffer.readUnsignedShort(0);
		int y = buffer.readUnsignedShort(0);
		int plane = buffer.readUnsignedByte(0);
		// The first SCENE builds the world. Later ones only move it and set its state.
		if (client.world == null) {
			client.world = Scene.create(0);
		}
		client.world.offset.set(x, y);
		client.world.state = WorldState.BOUNDED;
		// Stored encoded, as are the other static counters written below.
		client.localPlayerIndex = localIndex * 1387101481;
		Terrain.currentPlane = plane * 797441609;
		return "scene at " + x + "," + y + " plane " + plane + ", local player " + localIndex;
	}

	static String readZoneUpdate(BitBuffer buffer, int length) {
		int baseX = buffer.readUnsignedByte(0);
		int baseY = buffer.readUnsignedByte(0);
		SceneOrigin.baseX = baseX * -1316792389;
		Archive.baseY = baseY * 655814597;
		StringBuilder line = new StringBuilder("zone " + baseX + "," + baseY + ":");
		// Each zone update reads its own body; the loop stops once the whole packet body is
		// consumed.
		while (buffer.offset * 643422169 < length) {
			int id = buffer.readUnsignedByte(0);
			// An id beyond the table throws rather than running an unknown update.
			if (id >= ZONE_OPS.length) {
				throw new IllegalStateException("zone update " + id);
			}
			RegionData.dispatchMenuAction(ZONE_OPS[id], -360047406);
			line.append(' ').append(ZONE_OP_NAMES[id]);
		}
		int plane = Terrain.currentPlane * -485993479;
		WorldOffset offset = client.world.getOffset((byte) 0);
		line.append("; ground items in the zone:");
		int piles = 0;
		// Scans the zone's 8 by 8 tiles from its base.
		for (int x = baseX; x < baseX + 8; ++x) {
			for (int y = baseY; y < baseY + 8; ++y) {
				int worldX = x + offset.offsetX * 142122937;
				int worldY = y + offset.offsetY * -1340980045;
				// The key packs plane << 28 | y << 14 | x. Plane 1 at 3200,3200 gives 268435456 +
				// 52428800 + 3200 = 320867456. Coordinates must stay below 16384 so they do not
				// overlap.
				GroundItemPile pile = (GroundItemPile) client.groundItems.get(plane << 28 | worldY << 14 | worldX);
				if (pile != null) {
					line.append(' ').append(worldX).append(',').append(worldY).append(" [");
					for (ValuePair item = (ValuePair) pile.items.first((byte) 0); item != null; item = (ValuePair) pile.items.next(0)) {
						line.append(item.primary * 1766855887).append(" x ").append(item.secondary * 1063607991).append(';');
					}
					// Turns the trailing ';' into the closing bracket.
					line.setCharAt(line.length() - 1, ']');
					++piles;
				}
			}
		}
		return piles == 0 ? line.append(" none").toString() : line.toString();
	}

	/** The player with the index, made (on the scene) when the client has none yet. */
	static Player player(int index) {
		Player player = client.players[index];
		if (player == null) {
			// Needs client.world, so a SCENE packet must have come before any player packet.
			player = new Player(client.world.getContext(0));
			player.index = index * -533822365;
			client.players[index] = player;
		}
		// Checked on every call, so Config.localPlayer follows the index of the latest SCENE.
		if (index == client.localPlayerIndex * 616197913) {
			Config.localPlayer = player;
		}
		return player;
	}

	static String readAppearance(BitBuffer buffer, int length) {
		int index = buffer.readUnsignedShort(0);
		// The appearance block is the rest of the body after the u16 index, so length must be at
		// least 2.
		byte[] block = new byte[length - 2];
		buffer.readBytes(block, 0, block.length, 0);
		Player player = player(index);
		player.readUpdateFull(new ByteStream(block), (byte) 3);
		StringBuilder parts = new StringBuilder();
		for (int part : player.appearance.parts) {
			// 0 is an empty slot, a set sign bit marks a kit, and otherwise the low 30 bits give
			// the item. 0x80000005 is kit 5, and 0x40000123 is item 291.
			parts.append(part == 0 ? "-" : part < 0 ? "kit " + (part & Integer.MAX_VALUE) : "item " + (part & 1073741823)).append(", ");
		}
		return "player " + index + " appearance: " + player.name + ", size " + player.getSize((byte) 0) + ", combat " + player.combatLevel * 2045248605
				+ ", parts [" + parts.substring(0, Math.max(0, parts.length() - 2)) + "], colours " + java.util.Arrays.toString(player.appearance.indices);
	}

	static String readMove(BitBuffer buffer, int length) {
		int index = buffer.readUnsignedShort(0);
		int x = buffer.readUnsignedByte(0);
		int y = buffer.readUnsignedByte(0);
		int type = buffer.readUnsignedByte(0);
		Player player = player(index);
		if (type == 0) {
			player.teleport(x, y);
		} else {
			player.walkTo(x, y, (byte) type, 0);
		}
		Vector3 position = player.getTransform().position;
		return "player " + index + (type == 0 ? " teleported to " : " moves (type " + type + ") to ") + x + "," + y + ": waypoints "
				+ (player.waypointCount * -1901950111 + 1) + ", position " + (int) position.x + "," + (int) position.z;
	}

	static String readSay(BitBuffer buffer, int length) {
		int index = buffer.readUnsignedShort(0);
		int colour = buffer.readUnsignedByte(0);
		int effect = buffer.readUnsignedByte(0);
		String text = buffer.readString(0);
		Player player = player(index);
		player.speak(text, colour, effect, (byte) 0);
		// Reports player.message, the text as speak stored it, not the raw string read.
		return "player " + index + " (" + player.name + ") says over its head: \"" + player.message + "\"";
	}

	static String readInventory(BitBuffer buffer, int length) {
		int id = buffer.readUnsignedShort(0);
		boolean alternate = buffer.readUnsignedByte(0) == 1;
		int slots = buffer.readUnsignedShort(0);
		Inventory.invalidateInventory(id, alternate);
		for (int slot = 0; slot < slots; ++slot) {
			// The wire holds id + 1, so 0 becomes -1, an empty slot.
			int item = buffer.readUnsignedShort(0) - 1;
			int amount = buffer.readUnsignedByte(0);
			// 255 escapes to a following int, for amounts that do not fit below 255.
			if (amount == 255) {
				amount = buffer.readInt(0);
			}
			Inventory.setSlotItem(id, slot, item, amount, alternate);
		}
		StringBuilder line = new StringBuilder("inventory " + id + (alternate ? " (alternate)" : "") + ":");
		for (int slot = 0; slot < slots; ++slot) {
			int item = Inventory.getSlotItemId(id, slot, alternate);
			// Reads back what was stored, not the values just parsed.
			line.append(slot == 0 ? " " : ", ").append(item == -1 ? "-" : item + " x " + InventoryLookup.find(id, alternate, 0).quantities[slot]);
		}
		return line.toString();
	}

	static String readSettings(BitBuffer buffer, int length) {
		// Replaces the whole record; nothing of the previous one is kept.
		client.settingsRecord = new RecordStore(buffer);
		return "settings record: " + describe(client.settingsRecord);
	}

	static String readSettingsDelta(BitBuffer buffer, int length) {
		PacketContainer delta = new PacketContainer(buffer);
		// Changes the record of the last SETTINGS_RECORD in place, so one must have arrived first.
		delta.applyTo(client.settingsRecord);
		return "settings delta of " + delta.changes.size(0) + " changes: " + describe(client.settingsRecord);
	}

	/** The record's label, entries, extra names, options and values. */
	static String describe(RecordStore record) {
		StringBuilder line = new StringBuilder("'" + record.label + "', " + record.count * 1965803717 + " entries [");
		for (int i = 0; i < record.count * 1965803717; ++i) {
			// Uses the names when the record has them, otherwise the raw keys.
			line.append(i == 0 ? "" : ", ").append(record.names != null ? record.names[i] : String.valueOf(record.keys[i]));
		}
		line.append("], ").append(record.extraCount * 1757900707).append(" extra [");
		for (int i = 0; i < record.extraCount * 1757900707; ++i) {
			line.append(i == 0 ? "" : ", ").append(record.extraNames != null ? record.extraNames[i] : String.valueOf(record.extraKeys[i]));
		}
		line.append("], options ").append(record.enabled).append(' ').append(record.extraA).append(' ').append(record.extraB).append(' ')
				.append(record.extraC).append(' ').append(record.extraD);
		if (record.nodes != null) {
			line.append(", values");
			for (Node node = record.nodes.firstEntry((byte) 0); node != null; node = record.nodes.nextEntry((byte) 0)) {
				// A node that is neither a LongNode nor a ScriptCounter must be a ServerMessage,
				// or the cast throws.
				line.append(' ').append(node.key * -7679453951636933191L).append('=').append(node instanceof LongNode ? String.valueOf(((LongNode) node).value * 51578736338429393L)
						: node instanceof ScriptCounter ? String.valueOf(((ScriptCounter) node).counter * -861433865) : String.valueOf(((ServerMessage) node).payload));
			}
		}
		return line.toString();
	}
}
