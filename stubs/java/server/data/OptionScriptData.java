package server.data;

import server.CacheStore;

/**
 * Stand-in server data (options), made by the project: the client script the game
 * service runs to change an option (server.game.Cutscene). It goes in the script archive
 * (InterfaceData.SCRIPT_ARCHIVE, 35), a group named SCRIPT_NAME whose id is the hash of that name,
 * as the client's Model reads it (InterfaceData.script): one int local, the value; push it (op 1,
 * local 0), set the client's detail option to it (op 77, OptionPacket.applyOption, which applies
 * the graphics flags), return (op 0).
 */
public class OptionScriptData {
	public static final String SCRIPT_NAME = "options_detail";
	public static final int SCRIPT = CacheStore.hash(SCRIPT_NAME);

	public static void addTo(CacheStore store) {
		store.put(InterfaceData.SCRIPT_ARCHIVE, SCRIPT & 0xffff, SCRIPT_NAME, 0, null, InterfaceData.script(1, 1, 0, 77, 0, 0, 0));
	}
}
