package unnamed;

/**
 * The widget definitions, over the widget archive.
 */
public class WidgetCache {
	final Archive archive;

	WidgetCache(Archive archive) {
		// Keeps the archive the widget definitions are read from.
		this.archive = archive;
	}
}
