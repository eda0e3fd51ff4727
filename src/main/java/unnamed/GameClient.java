package unnamed;

/** The game client's own settings value that client scripts read (RecordStore.pushClientValue). */
public class GameClient {
	static GameClient instance = new GameClient();

	/**
	 * Built with key 0. Scripts all read this one shared value.
	 */
	final OptionKey settings = new OptionKey(0);
}
