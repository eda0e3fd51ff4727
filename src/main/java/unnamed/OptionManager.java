package unnamed;

/**
 * The client's options (client.options), one object: the values the player and scripts set, and
 * that the game, the renderer and the sound read. Each option is an OptionKey holding one int.
 */
public class OptionManager {
	/**
	 * Starts at 127.
	 */
	final OptionKey soundVolume = new OptionKey(127);
	final OptionKey valueMapping = new OptionKey(0);
	final OptionKey toggleSetting = new OptionKey(0);
	final OptionKey modeSetting = new OptionKey(0);
	final OptionKey mouse = new OptionKey(0);
	/**
	 * The detail option (1: full detail) that the script op OptionPacket.applyOption sets; the
	 * graphics flags (AbstractClientUtil.applyModifierFlags) and AnimatedBlob's shapes follow it.
	 */
	final OptionKey current = new OptionKey(0);
	/** The second graphics option applyModifierFlags reads (0 adds flag 0x40). */
	final OptionKey secondarySetting = new OptionKey(0);
	/** The option the script ops ObjectList.sendOpValue, Placement.clearPendingDialog and TileUpdate.popAndDispatch set. */
	final OptionKey targetSetting = new OptionKey(0);
	/** How ConfigLoader.returnToTitle builds the area: 0 none, 1 the base area, else from four planes below. */
	final OptionKey mode = new OptionKey(0);
	/** The music level, 0..256 (full at the start); track volumes are scaled by it. */
	final OptionKey audio = new OptionKey(256);
	/** Model detail: 1 draws shadows under players. */
	final OptionKey detailSetting = new OptionKey(1);
	final OptionKey toggleOption = new OptionKey(0);
	final OptionKey flagOption = new OptionKey(0);
	/** The option a session reset (ClientReset.resetClientState) sets to sourceOption's value. */
	final OptionKey targetOption = new OptionKey(0);
	final OptionKey sourceOption = new OptionKey(0);
	/** Whether overhead text shows, and how many seconds it stays (read as chatDuration * -1192742505). */
	boolean showOverheads = true;
	/**
	 * The start value is 3 multiplied into the stored encoding; any write must use the same
	 * multiplier.
	 */
	int chatDuration = 3 * -1739760089;

	/**
	 * Stores the value as given, with no clamping: 300 is kept for audio.
	 */
	void setValue(OptionKey key, int value, int guard) {
		key.value = value;
	}

	/**
	 * Starts at 1, so models are shared by default.
	 */
	final OptionKey modelCaching = new OptionKey(1); // scenery shares its models between locations (SceneTile) unless 0

	final OptionKey keyboard = new OptionKey(0); // the keyboard option (on at 1) that a script reads (ObjectSettings.pushFlagState)
}
