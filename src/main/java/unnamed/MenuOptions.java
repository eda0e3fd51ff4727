package unnamed;

/** Whether a left click on a menu of more than two entries chooses the second entry rather than the first. */
public class MenuOptions {

	/**
	 * False by default, so the first entry is chosen.
	 */
	static boolean secondOnLeftClick;

	static boolean isEnabled(int guard) {
		return secondOnLeftClick;
	}
}
