package unnamed;

/**
 * The options dialog: whether it is open, and the revision of the settings it shows, which moves
 * on each time a setting changes (update) so the dialog redraws; clear closes it and starts over.
 * A toolkit's overlay handles are of this type too.
 */
public class DialogController {
	static boolean active;
	static int revision;

	static void update(int guard) {
		++revision;
	}

	/**
	 * Closing the dialog also sets the revision back to 0.
	 */
	static void clear(int guard) {
		active = false;
		revision = 0;
	}
}
