package unnamed;

/**
 * Client-wide values the game and its toolkits read: the local player, the account key sent at
 * login, the collision archive, the sprite sizes of the sprite cache, the model frames the players'
 * models are posed from, and a few options. Toolkits extend it.
 */
public class Config {

	static Player localPlayer;

	/** The client's values in force, and the map marker selected in them (null for none). */
	static Config current = new Config();

	ArchiveFile selected;

	/**
	 * The key the account logs in with, sent in the encrypted part of the login block: the password
	 * from the client's settings when this class is first used.
	 */
	static String clientKey = client.password;

	static Archive collision;

	static int[] spriteSizes;

	/** The entries of the shared member table in use (LinkedNode.sharedTable; read as sharedCount * -1948477725). */
	static int sharedCount;

	/**
	 * Created when the class loads, before any frames are added.
	 */
	static FrameSet modelLoader = new FrameSet();

	/** The size of the start-up resources (written as value * -1431686097). */
	static int startTick;

	/** The slot selected in the active inventory; the session reset sets it back to 0. */
	static int selectedSlot;

	/** Whether a click on a menu of several entries opens the menu rather than choosing. */
	static boolean clickOpensMenu;

	/**
	 * Returns the menu option as it is; guard does not change the result.
	 */
	static boolean isEnabled(int guard) {
		return clickOpensMenu;
	}
}
