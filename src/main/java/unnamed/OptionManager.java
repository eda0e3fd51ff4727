package unnamed;

/**
 * The client's options (client.options): sound volume, the value mapping scripts convert through,
 * a toggle, the message mode, the mouse option (on at 1), and the option scripts set (current).
 */
public class OptionManager {
	final OptionKey soundVolume = new OptionKey(127);
	final OptionKey valueMapping = new OptionKey(0);
	final OptionKey toggleSetting = new OptionKey(0);
	final OptionKey modeSetting = new OptionKey(0);
	final OptionKey mouse = new OptionKey(0);
	OptionKey current = this.toggleSetting;

	void setValue(OptionKey key, int value, int guard) {
		key.value = value;
	}

	final OptionKey modelCaching = new OptionKey(1); // scenery shares its models between locations (SceneTile) unless 0

	final OptionKey keyboard = new OptionKey(0); // the keyboard option (on at 1) that a script reads (ObjectSettings.pushFlagState)
}
