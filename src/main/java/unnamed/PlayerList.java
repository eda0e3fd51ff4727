package unnamed;

/**
 * The players the client currently tracks: how many (stored encoded: read count * 495434027) and
 * their indices into client.players.
 */
public class PlayerList {
	static int count;
	/**
	 * Holds a fixed 2048 slots. Only the first count entries (decoded) are in use.
	 */
	static int[] indices = new int[2048];
}
