package unnamed;

/**
 * The widget tables, built over the widget cache when loading reaches them.
 */
public class Tables {
	static WidgetCache widgets;

	static void start(WidgetCache widgets, int guard) {
		Tables.widgets = widgets;
	}
}
