package server.game;

import server.DataWriter;
import server.GameSession;
import server.data.InterfaceData;

/**
 * Stand-in content of the game service: after a login it opens the interface of
 * server.data.InterfaceData (the client's OPEN_INTERFACE packet, opcode 8: the interface id).
 */
public class Interfaces {
	static final int OPEN_INTERFACE = 8;

	public static void afterLogin(GameSession session) {
		session.sendPacket(OPEN_INTERFACE, new DataWriter().writeShort(InterfaceData.GROUP).toByteArray());
	}
}
