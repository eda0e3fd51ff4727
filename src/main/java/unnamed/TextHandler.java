package unnamed;

/**
 * Takes a text a client script submits (FloatGrid.submitText) and keeps the last one, with what
 * came with it: its flag, its two values, its source (null from a script) and its secure flag.
 */
public class TextHandler {
	static String text;
	static boolean flag;
	static int first;
	static int second;
	static Object source;
	static boolean secure;

	static void handle(String text, boolean flag, int first, int second, Object source, boolean secure, int guard) {
		// Each call overwrites all six fields, so only the latest submission is kept.
		TextHandler.text = text;
		TextHandler.flag = flag;
		TextHandler.first = first;
		TextHandler.second = second;
		TextHandler.source = source;
		TextHandler.secure = secure;
	}
}
