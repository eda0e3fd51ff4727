package unnamed;

/**
 * The default status message.
 */
public class StatusMessages {
	static String defaultText(int guard) {
		// The same text on every call; guard is not read.
		return "Please wait - attempting to reestablish connection";
	}
}
