package unnamed;

/**
 * Shows a message in the client's message box: the text, whether to keep the previous one below
 * it, whether it is emphasized, the target it is drawn on and its context, in the given colour.
 */
public class MessageDisplay {
	static String text;
	static boolean emphasized;
	static int colour;

	/**
	 * target and context are taken but not stored.
	 */
	static void show(String message, boolean append, boolean emphasized, Object target, Object context, int colour) {
		// Append joins with a <br> line break; with no earlier text the message stands alone.
		MessageDisplay.text = append && text != null ? text + "<br>" + message : message;
		MessageDisplay.emphasized = emphasized;
		MessageDisplay.colour = colour;
	}
}
