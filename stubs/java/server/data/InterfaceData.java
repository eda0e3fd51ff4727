package server.data;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data: the interface the game service opens after login (server.game.Interfaces)
 * and the client scripts its components run, made by the project.
 * - Archive 8 (the interface archive), group GROUP (100), a file a component, as the client's
 *   ObjectDefinition.decodeHeader reads it (version 3): child 0, a container 200x120 at 20,20
 *   whose load handler runs LOAD_SCRIPT with the ints 180, 90, 2; child 1, a box 40x30 at 10,10
 *   inside it with the options "Select" and "Examine" on "Box" and a drag handler that runs
 *   DRAG_SCRIPT with the mouse position (the interpreter's markers MOUSE_X and MOUSE_Y); child 2,
 *   a plain box 40x30 at 120,60 inside it (no options, no handlers) to drop the first onto.
 *   Group GROUP + 1, child 0: a container 100x50 at 0,0, an interface to show in place of it.
 * - Archive 35 (the script archive), a group a script, named so that the hash of its name is the
 *   script's id, its one file the script as the client's Model reads it: three u16 local counts
 *   (int, object, long); the instructions in records of eight ints (four opcode, operand pairs),
 *   a u8 count of the pairs used and a flag byte (1: another record follows); u8 switch count 0.
 *   LOAD_SCRIPT: push int locals 0 and 1 (op 1), branch over the next instruction when the first
 *   is greater (op 3), push them again and set the component's scroll size to them (component op
 *   7: 1007), push local 2 and make it the component's font (component op 4: 1004), return (op 0).
 *   DRAG_SCRIPT: push int locals 0 and 1 (the drag position), return.
 * - OPS_SCRIPT, the box's load handler, run with the box's id (the marker COMPONENT_ID), 3, 0,
 *   TABLE, KEY and ItemData.ITEM: the script ops that hand a component over, each running the
 *   component op its operand names (4: the font, 3) on the box: popped (11, 21, 36, 82, 91, 92) or
 *   selected (46, 48, 85); then the ops on the script's tables: 7 (settings record value 0 = 3), 18
 *   (a long of the record), 78 and 125 (its cursor, bits 0..3 of entry 0), 23, 108, 93 (the name,
 *   length and entry 0 of named definition 0), 94 (table TABLE's value of KEY), 79 (the item's
 *   value); op 5 pops each int result into global slot 0; the name stays on the object stack.
 * - Archive 7 (the config archive): group NAMED_GROUP (Dispatcher.GROUP), file 0, a named
 *   definition (NamedDefinition: opcode 1, the name; 2, a u16 count and the ints; 0 the end):
 *   "stand-in", {4, 5, 6}; group TABLE >>> 8, file 0, the value table TABLE (ValueTables: a u16
 *   count, then each key and value): KEY = 70; group 16, file 0, an entry definition (one byte),
 *   so that the load makes global slot 0.
 */
public class InterfaceData {
	public static final int GROUP = 100;
	public static final int INTERFACE_ARCHIVE = 8;
	public static final int SCRIPT_ARCHIVE = 35;
	public static final int LOAD_SCRIPT = CacheStore.hash("interface_load");
	public static final int DRAG_SCRIPT = CacheStore.hash("interface_drag");
	/** The interpreter's argument markers: the event's mouse x and y. */
	public static final int MOUSE_X = -2147483647;
	public static final int MOUSE_Y = -2147483646;
	public static final int COMPONENT_ID = -2147483645;
	public static final int OPS_SCRIPT = CacheStore.hash("interface_ops");
	public static final int NAMED_GROUP = 15;
	public static final int TABLE = 20 << 8;
	public static final int KEY = 7;

	public static void addTo(CacheStore store) {
		store.put(INTERFACE_ARCHIVE, GROUP, 0, component(0, 20, 20, 200, 120, -1, new String[0], new Object[] {LOAD_SCRIPT, 180, 90, 2}, null));
		store.put(INTERFACE_ARCHIVE, GROUP, 1, component(3, 10, 10, 40, 30, 0, new String[] {"Select", "Examine"},
				new Object[] {OPS_SCRIPT, COMPONENT_ID, 3, 0, TABLE, KEY, ItemData.ITEM}, new Object[] {DRAG_SCRIPT, MOUSE_X, MOUSE_Y}));
		store.put(INTERFACE_ARCHIVE, GROUP, 2, component(3, 120, 60, 40, 30, 0, new String[0], null, null));
		store.put(INTERFACE_ARCHIVE, GROUP + 1, 0, component(0, 0, 0, 100, 50, -1, new String[0], null, null));
		store.put(SCRIPT_ARCHIVE, LOAD_SCRIPT & 0xffff, "interface_load", 0, null,
				script(3, 1, 0, 1, 1, 3, 1, 1, 2, 1, 0, 1, 1, 1007, 0, 1, 2, 1004, 0, 0, 0));
		store.put(SCRIPT_ARCHIVE, DRAG_SCRIPT & 0xffff, "interface_drag", 0, null, script(2, 1, 0, 1, 1, 0, 0));
		store.put(SCRIPT_ARCHIVE, OPS_SCRIPT & 0xffff, "interface_ops", 0, null, script(6, 1, 1, 1, 0, 11, 4, 1, 1, 1, 0, 21, 4, 1, 1, 1, 0, 36, 4,
				1, 1, 1, 0, 82, 4, 1, 1, 1, 0, 91, 4, 1, 1, 1, 0, 92, 4, 1, 1, 46, 4, 1, 1, 48, 4, 1, 1, 85, 4, 1, 2, 1, 1, 7, 0, 18, 0, 78, 0, 5, 0,
				1, 2, 1, 2, 1, 1, 125, 0, 5, 0, 1, 2, 23, 0, 1, 2, 108, 0, 5, 0, 1, 2, 1, 2, 93, 0, 5, 0, 1, 3, 1, 4, 94, 0, 5, 0,
				1, 5, 79, 0, 5, 0, 0, 0));
		store.put(LoadingData.CONFIG_ARCHIVE, NAMED_GROUP, 0, new DataWriter().writeByte(1).writeString("stand-in").writeByte(2).writeShort(3)
				.writeInt(4).writeInt(5).writeInt(6).writeByte(0).toByteArray());
		store.put(LoadingData.CONFIG_ARCHIVE, TABLE >>> 8, TABLE & 255, new DataWriter().writeShort(1).writeInt(KEY).writeInt(70).toByteArray());
		store.put(LoadingData.CONFIG_ARCHIVE, 16, 0, new byte[1]);
	}

	/** A component: type 0 (container) or 3 (box), its place and size, its parent child (-1 none), options, load and drag handlers. */
	public static byte[] component(int type, int x, int y, int width, int height, int parent, String[] options, Object[] onLoad, Object[] onDrag) {
		DataWriter out = new DataWriter().writeByte(3).writeByte(type).writeShort(0).writeShort(x).writeShort(y).writeShort(width)
				.writeShort(height).writeByte(0).writeByte(0).writeByte(0).writeByte(0).writeShort(parent & 0xffff).writeByte(0);
		if (type == 0) {
			out.writeShort(width).writeShort(height);
		} else {
			out.writeInt(0x806040).writeByte(1).writeByte(0);
		}
		out.writeMedium(0).writeByte(0).writeString(options.length == 0 ? "" : "Box").writeByte(options.length);
		for (String option : options) {
			out.writeString(option);
		}
		out.writeString("").writeByte(2).writeByte(0).writeByte(0).writeString("").writeShort(65535).writeByte(0).writeByte(0);
		// The handler lists in the decoder's order: the first is the load handler, the sixteenth the drag handler.
		for (int list = 0; list < 21; ++list) {
			handler(out, list == 0 ? onLoad : list == 15 ? onDrag : null);
		}
		for (int list = 0; list < 5; ++list) {
			out.writeByte(0);
		}
		return out.toByteArray();
	}

	static void handler(DataWriter out, Object[] handler) {
		if (handler == null) {
			out.writeByte(0);
			return;
		}
		out.writeByte(handler.length);
		for (Object value : handler) {
			if (value instanceof String) {
				out.writeByte(1).writeString((String) value);
			} else {
				out.writeByte(0).writeInt((Integer) value);
			}
		}
	}

	/** A script with the int locals and the opcode, operand pairs given, no other locals, no switch. */
	public static byte[] script(int intLocals, int... pairs) {
		DataWriter out = new DataWriter().writeShort(intLocals).writeShort(0).writeShort(0);
		int count = pairs.length / 2;
		for (int first = 0; first < count || first == 0; first += 4) {
			int used = Math.min(4, count - first);
			for (int entry = 0; entry < 8; ++entry) {
				out.writeInt(entry < 2 * used ? pairs[2 * first + entry] : 0);
			}
			out.writeByte(used).writeByte(first + 4 < count ? 1 : 0);
		}
		return out.writeByte(0).toByteArray();
	}
}
