package server.data;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data (cutscenes): what the actions of the stand-in's cutscene
 * (server.game.Cutscene) load, made by the project.
 * - archive 17 (the animation sequences, the client's FrameRunner: group = id >>> 7, file =
 *   id & 127), sequence SEQUENCE, which the spot animation plays: opcode 1, the mode (u8), then 0;
 * - archive 22 (the player archive, which a VarpTask loads its group from), group RESOURCE, file 0:
 *   the resource a VarpTask applies (the client keeps its bytes; nothing decodes them).
 */
public class CutsceneData {
	public static final int SEQUENCES = 17;
	public static final int SEQUENCE = 1;
	public static final int PLAYERS = 22;
	public static final int RESOURCE = 1;

	public static void addTo(CacheStore store) {
		store.put(SEQUENCES, SEQUENCE >>> 7, SEQUENCE & 127, new DataWriter().writeByte(1).writeByte(1).writeByte(0).toByteArray());
		store.put(PLAYERS, RESOURCE, 0, new byte[] {1, 2, 3});
	}
}
