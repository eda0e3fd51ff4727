package unnamed;

/**
 * The client's graphics options: each option holds one int value; scripts set the target option.
 */
public class Options {
	static Options instance = new Options();

	/** Full-detail models (1) or not. */
	final Setting primarySetting = new Setting();
	/** Low-detail ground (0) or not. */
	final Setting secondarySetting = new Setting();
	/** The option scripts write. */
	final Setting targetSetting = new Setting();

	void setValue(Setting setting, int value, int guard) {
		setting.value = value;
	}

	static final class Setting {
		int value;

		int getValue(int guard) {
			return this.value;
		}
	}

	final Setting mode = new Setting(); // how ConfigLoader.returnToTitle builds the area: 0 none, 1 the base area, else from four planes below

	final Setting audio = new Setting(); // the music level, 0..256 (full at the start); track volumes are scaled by it
	{
		this.audio.value = 256;
	}
}
