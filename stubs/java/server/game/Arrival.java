package server.game;

import server.DataWriter;
import server.GameSession;
import server.data.ItemData;

/**
 * Stand-in data of the game service: what the world sends a player who has just logged in (the
 * packets of the client's ServerPacket 0-7, listed in server.GameSession), made by the project.
 * The scene at world tile 3200,3200 with the player as index 1; a zone update that puts a ground
 * item down, one that changes its count and one that takes it away; the player's appearance, a
 * teleport and a step; an inventory; a settings record and a delta of it; another player (index
 * 2) with its appearance and its overhead text.
 */
public class Arrival {
	static final int SCENE = 0, ZONE_UPDATE = 1, PLAYER_APPEARANCE = 2, PLAYER_MOVE = 3, PLAYER_SAY = 4, INVENTORY = 5,
			SETTINGS_RECORD = 6, SETTINGS_DELTA = 7;
	/** Zone update ids (the client's BitUtil). */
	static final int OBJ_ADD = 5, OBJ_DEL = 7, OBJ_COUNT = 8;

	public static void afterLogin(GameSession session) {
		session.sendPacket(SCENE, new DataWriter().writeShort(1).writeShort(3200).writeShort(3200).writeByte(0).toByteArray());
		// Zone 48,48; the tile 2,3 of it is scene tile 50,51 (world 3250,3251). Item 995.
		int tile = 2 << 4 | 3;
		session.sendPacket(ZONE_UPDATE, zone().writeByte(OBJ_ADD).writeByte(tile + 128).writeByte(995 & 255).writeByte(995 >> 8)
				.writeInt(Integer.reverseBytes(100)).toByteArray());
		session.sendPacket(ZONE_UPDATE, zone().writeByte(OBJ_COUNT).writeByte(tile).writeShort(995).writeShort(100).writeShort(250).toByteArray());
		session.sendPacket(ZONE_UPDATE, zone().writeByte(OBJ_DEL).writeByte(-tile & 255).writeByte(995 & 255).writeByte(995 >> 8).toByteArray());
		session.sendPacket(PLAYER_APPEARANCE, appearance(1, session.getAccount(), 3));
		session.sendPacket(PLAYER_MOVE, new DataWriter().writeShort(1).writeByte(52).writeByte(52).writeByte(0).toByteArray());
		session.sendPacket(PLAYER_MOVE, new DataWriter().writeShort(1).writeByte(53).writeByte(52).writeByte(1).toByteArray());
		// Inventory 93: coins 995 x 1000, an empty slot, item 1351 x 1.
		session.sendPacket(INVENTORY, new DataWriter().writeShort(93).writeByte(0).writeShort(3).writeShort(996).writeByte(255).writeInt(1000)
				.writeShort(0).writeByte(0).writeShort(1352).writeByte(1).toByteArray());
		session.sendPacket(SETTINGS_RECORD, settingsRecord());
		// The delta: add "Carol", remove the extra name 0, set value 7 to 123456789, set the options.
		session.sendPacket(SETTINGS_DELTA, new DataWriter().writeByte(1).writeByte(255).writeString("Carol").writeByte(2).writeByte(0)
				.writeByte(3).writeInt(7).writeLong(123456789L).writeByte(4).writeByte(1).writeByte(2).writeByte(0).writeByte(5).writeByte(1)
				.writeByte(0).toByteArray());
		session.sendPacket(PLAYER_APPEARANCE, appearance(2, "Bob", 12));
		session.sendPacket(PLAYER_MOVE, new DataWriter().writeShort(2).writeByte(55).writeByte(52).writeByte(0).toByteArray());
		session.sendPacket(PLAYER_SAY, new DataWriter().writeShort(2).writeByte(0).writeByte(0).writeString("Hello, " + session.getAccount() + "!").toByteArray());
	}

	/** A zone update's header: the zone at scene tile 48,48. */
	static DataWriter zone() {
		return new DataWriter().writeByte(48).writeByte(48);
	}

	/**
	 * A player's appearance block as the client's Player.readUpdateFull reads it: a plain mask (size
	 * 1), weapon and shield -1, visible; the twelve worn slots of the client's standard layout, one
	 * with the item ItemData.ITEM (id + 16384, two bytes), seven with a body kit (id + 256, two
	 * bytes), the rest empty (one zero byte); no item customisations; ten colours 0; the combat
	 * level; the name; a wear tier 0, size 0, render flag default (255); no colour block.
	 */
	static byte[] appearance(int index, String name, int combat) {
		DataWriter block = new DataWriter().writeByte(0).writeByte(-1).writeByte(-1).writeByte(1);
		int[] slots = {0, 0, 0, ItemData.ITEM + 16384, 18 + 256, 0, 26 + 256, 36 + 256, 0 + 256, 33 + 256, 42 + 256, 10 + 256};
		for (int slot : slots) {
			if (slot == 0) {
				block.writeByte(0);
			} else {
				block.writeShort(slot);
			}
		}
		block.writeVarInt(0);
		for (int i = 0; i < 10; ++i) {
			block.writeByte(0);
		}
		block.writeVarInt(combat).writeString(name).writeByte(0).writeByte(0).writeByte(255).writeByte(0);
		return new DataWriter().writeShort(index).writeBytes(block.toByteArray()).toByteArray();
	}

	/**
	 * A settings record as the client's RecordStore.load reads it: version 5, named entries; label
	 * "Stand-in", entries "Alice" and "Bob", one extra name "Dave", options off, values 3 (an int)
	 * and 5 (a string).
	 */
	static byte[] settingsRecord() {
		DataWriter record = new DataWriter().writeByte(5).writeByte(2).writeInt(0).writeInt(0).writeShort(2).writeByte(1).writeString("Stand-in")
				.writeInt(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0);
		for (String name : new String[] {"Alice", "Bob"}) {
			record.writeString(name).writeByte(0).writeInt(0).writeShort(0);
		}
		record.writeString("Dave");
		return record.writeShort(2).writeInt(3).writeInt(42).writeInt(2 << 30 | 5).writeString("motd").toByteArray();
	}
}
