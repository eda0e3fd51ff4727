package server.data;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data (loading): what the client's start-up load (StateLoader's steps)
 * reads, made by the project in its plainest form.
 * - archive 31 (the archive file), one file a group:
 *   group 0, the string table: for each of the client's seven texts a count of languages, then
 *   (language, text) pairs: only the last, the session's text, in language 0;
 *   group 1, the values scripts start from: a count (u16), then the ints;
 *   group 2, the defaults record: opcodes ending with 0: 4 = the loading-screen sprite (int),
 *   5 = the interface the load waits for (int);
 *   group 3, the loader's settings: opcode 1 = a count (byte) and ints, then 0;
 * - archive 8 (the interfaces), group INTERFACE: a container (child 0) holding a sprite (child 1,
 *   type 5, as ObjectDefinition.decodeHeader reads it, version 3) that shows sprite SPRITE;
 * - archives 4 (the interface sprites) and 12 (the sprites), group SPRITE: a 1x1 white sprite, as
 *   SpriteDecoder reads it (the pixels, the palette, then the sizes and the frame count);
 * - archive 26 (the layouts), group "details": the file the load waits for (nothing reads it);
 * - archive 7 (the config archive): group ENUMS (TableRegistry.GROUP), files ENUM and INT_ENUM,
 *   enum tables (PropertyTable: opcodes 1 and 2 the key and value types, 3 the default text, 4 the
 *   default int, 5/6 string/int values by key, 0 the end); group FLOORS, file 0, a floor colour
 *   (HslColor: opcode 1, the RGB as a medium); group QUICK_CHAT, file 0, a quick-chat phrase
 *   (ConfigDefinition: opcode 1, the text with '<' where a value goes; opcode 3, the typed entries:
 *   a count, then each kind (u16) and its parameters (u16 each)); group CONFIGS, file 0, a small
 *   config (ObjectDef: opcode 1, a model id; 2, the size less one (u16 each); 6, hidden).
 */
public class LoadingData {
	public static final int ARCHIVE_FILE = 31;
	public static final int CONFIG_ARCHIVE = 7;
	/** The interface group the load waits for, and the sprite its sprite component shows (sprite 0 is FontData's font). */
	public static final int INTERFACE = 0;
	public static final int SPRITE = 1;
	public static final int ENUMS = 12;
	public static final int ENUM = 0;
	public static final int INT_ENUM = 1;
	public static final int FLOOR_RGB = 0x804000;
	public static final int FLOORS = 4;
	public static final int QUICK_CHAT = 24;
	public static final int CONFIGS = 13;

	public static void addTo(CacheStore store) {
		store.put(ARCHIVE_FILE, 0, 0, new DataWriter().writeByte(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0).writeByte(0)
				.writeByte(1).writeByte(0).writeString("Loading...").toByteArray());
		store.put(ARCHIVE_FILE, 1, 0, new DataWriter().writeShort(2).writeInt(0).writeInt(1).toByteArray());
		store.put(ARCHIVE_FILE, 2, 0, new DataWriter().writeByte(4).writeInt(SPRITE).writeByte(5).writeInt(INTERFACE).writeByte(0).toByteArray());
		store.put(ARCHIVE_FILE, 3, 0, new DataWriter().writeByte(1).writeByte(1).writeInt(0).writeByte(0).toByteArray());
		store.put(InterfaceData.INTERFACE_ARCHIVE, INTERFACE, 0, InterfaceData.component(0, 0, 0, 765, 503, -1, new String[0], null, null));
		store.put(InterfaceData.INTERFACE_ARCHIVE, INTERFACE, 1, spriteComponent(SPRITE, 0));
		store.put(4, SPRITE, 0, sprite());
		store.put(12, SPRITE, 0, sprite());
		store.put(26, 0, "details", 0, null, new byte[1]);
		store.put(CONFIG_ARCHIVE, ENUMS, ENUM, enumTable());
		store.put(CONFIG_ARCHIVE, ENUMS, INT_ENUM, intEnumTable());
		store.put(CONFIG_ARCHIVE, FLOORS, 0, floorColour());
		store.put(CONFIG_ARCHIVE, QUICK_CHAT, 0, quickChat());
		store.put(CONFIG_ARCHIVE, CONFIGS, 0, smallConfig());
	}

	/** A sprite component (type 5) of the given parent child, 32x32 at 10,10, with the int param 1 = 7. */
	public static byte[] spriteComponent(int sprite, int parent) {
		DataWriter out = new DataWriter().writeByte(3).writeByte(5).writeShort(0).writeShort(10).writeShort(10).writeShort(32)
				.writeShort(32).writeByte(0).writeByte(0).writeByte(0).writeByte(0).writeShort(parent & 0xffff).writeByte(0);
		out.writeInt(sprite).writeShort(0).writeByte(0).writeByte(0).writeByte(0).writeInt(0xffffff).writeByte(0).writeByte(0).writeInt(0).writeByte(0);
		out.writeMedium(0).writeByte(0).writeString("").writeByte(0).writeString("").writeByte(2).writeByte(0).writeByte(0).writeString("")
				.writeShort(65535).writeByte(1).writeMedium(1).writeInt(7).writeByte(0);
		for (int list = 0; list < 21 + 5; ++list) {
			out.writeByte(0);
		}
		return out.toByteArray();
	}

	/** One frame of one white pixel. */
	public static byte[] sprite() {
		return new DataWriter().writeByte(0).writeByte(1).writeMedium(0xffffff).writeShort(1).writeShort(1).writeByte(1)
				.writeShort(0).writeShort(0).writeShort(1).writeShort(1).writeShort(1).toByteArray();
	}

	/** Keys ints ('i'), values strings ('s'): 1 = "one", 2 = "two", default "none". */
	public static byte[] enumTable() {
		return new DataWriter().writeByte(1).writeByte('i').writeByte(2).writeByte('s').writeByte(3).writeString("none")
				.writeByte(5).writeShort(2).writeInt(1).writeString("one").writeInt(2).writeString("two").writeByte(0).toByteArray();
	}

	/** Keys and values ints: 1 = 10, 2 = 20, default -1. */
	public static byte[] intEnumTable() {
		return new DataWriter().writeByte(1).writeByte('i').writeByte(2).writeByte('i').writeByte(4).writeInt(-1)
				.writeByte(6).writeShort(2).writeInt(1).writeInt(10).writeInt(2).writeInt(20).writeByte(0).toByteArray();
	}

	/** The colour FLOOR_RGB. */
	public static byte[] floorColour() {
		return new DataWriter().writeByte(1).writeMedium(FLOOR_RGB).writeByte(0).toByteArray();
	}

	/** Model 5, 2 by 3 tiles, hidden. */
	public static byte[] smallConfig() {
		return new DataWriter().writeByte(1).writeShort(5).writeByte(2).writeShort(1).writeShort(2).writeByte(6).writeByte(0).toByteArray();
	}

	/** "I have < coins.": one typed entry where the '<' is, of kind 3 (a row of the enum table whose id is its one parameter: ENUM). */
	public static byte[] quickChat() {
		return new DataWriter().writeByte(1).writeString("I have < coins.").writeByte(3).writeByte(1).writeShort(3).writeShort(ENUM).writeByte(0).toByteArray();
	}
}
