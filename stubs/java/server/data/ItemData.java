package server.data;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data (items): one object type, made by the project, in archive 7 (the
 * config archive), group 10 (the client's ItemDefinitions), file ITEM: opcode 3, its value (an
 * int); opcode 11, its values of value kinds (a count byte, then each kind, u16, and its value, an
 * int): kind KIND = KIND_VALUE; then 0. The stand-in's player wears it and has one in inventory 93.
 */
public class ItemData {
	public static final int ITEMS = 10;
	public static final int ITEM = 1351;
	public static final int VALUE = 25;
	public static final int KIND = 1;
	public static final int KIND_VALUE = 7;

	public static void addTo(CacheStore store) {
		store.put(LoadingData.CONFIG_ARCHIVE, ITEMS, ITEM, new DataWriter().writeByte(3).writeInt(VALUE).writeByte(11).writeByte(1)
				.writeShort(KIND).writeInt(KIND_VALUE).writeByte(0).toByteArray());
	}
}
