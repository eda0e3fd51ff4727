package unnamed;

/**
 * Holds the widget cache.
 */
public class SceneHolder {
	/**
	 * Null until a widget cache is set.
	 */
	static WidgetCache widgetCache;
}
