package unnamed;

/**
 * The player's game settings (current): the options scripts and the game read, whether overhead
 * text shows, and how many seconds it stays (read as chatDuration * -1192742505). mode is the
 * texture archive group textures are looked up in, -1 for by id alone (read as mode * -1010765565).
 */
public class Settings {

	static Settings current = new Settings();

	static int mode = 877002325;

	/** One option: a value the player or a script sets. */
	static final class Option {
		int value;

		Option(int value) {
			this.value = value;
		}

		int getValue(int guard) {
			return this.value;
		}

		int currentValue(int guard) {
			return this.value;
		}

		boolean isEnabled(int guard) {
			return this.value == 1;
		}
	}

	/** Model detail: 1 draws shadows under players. */
	final Option detailSetting = new Option(1);
	final Option toggleOption = new Option(0);
	final Option flagOption = new Option(0);
	/** The option a script writes, and the one whose value a session reset copies into it. */
	final Option targetOption = new Option(0);
	final Option sourceOption = new Option(0);
	boolean showOverheads = true;
	int chatDuration = 3 * -1739760089;

	void set(Option option, int value, int guard) {
		option.value = value;
	}

	/** Whether a setting's value turns it on (1), as Option.isEnabled reads an option's. */
	static boolean check(int value, int guard) {
		return value == 1;
	}
}
