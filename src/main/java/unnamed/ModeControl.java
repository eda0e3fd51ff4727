package unnamed;

/** The scene mode last applied (ConfigLoader.returnToTitle): 0, 2, or 512 for the base area. */
public class ModeControl {
	static int mode;

	static void setMode(int mode, int guard) {
		ModeControl.mode = mode;
	}
}
