package unnamed;

/** Whether message boxes are drawn in the styled frame (MessageBoxStyle). */
public class Toggles {
	/**
	 * False until set, so the styled frame starts off.
	 */
	static boolean enabled;
}
