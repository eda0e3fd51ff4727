package unnamed;

/**
 * The widget tables, built over the widget cache when loading reaches them; nothing in the client
 * reads the cache back from here, so nothing is kept.
 */
public class Tables {
	/**
	 * The body is empty: the widget cache is not kept.
	 */
	static void start(WidgetCache widgets, int guard) {
	}
}
