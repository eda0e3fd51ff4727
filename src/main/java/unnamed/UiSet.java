package unnamed;

/**
 * The UI definitions, over the model archive.
 */
public class UiSet {
	final Archive archive;

	UiSet(LoadContext context, AccentMode mode, Archive archive) {
		// Only the model archive is kept.
		this.archive = archive;
	}
}
