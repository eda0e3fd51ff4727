package unnamed;

/**
 * mode is the texture archive group textures are looked up in, -1 for by id alone (read as
 * mode * -1010765565); check tells whether a setting's value turns it on.
 */
public class Settings {

	static int mode = 877002325;

	/** Whether a setting's value turns it on (1), as OptionKey.isEnabled reads an option's. */
	static boolean check(int value, int guard) {
		// Only 1 counts as on; every other value is off.
		return value == 1;
	}
}
