package unnamed;

/** The players the client knows; the local player is the one it plays. */
public class Players {
	static Player localPlayer;
}
