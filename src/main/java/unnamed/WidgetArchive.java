package unnamed;

/** The archive of interface groups (one group an interface, one file a component). */
public class WidgetArchive {
	/**
	 * Group id is the interface and file id the component.
	 */
	static Archive archive;
}
