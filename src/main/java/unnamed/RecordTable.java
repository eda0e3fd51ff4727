package unnamed;

/**
 * The record definitions, over the model archive.
 */
public class RecordTable {
	final Archive archive;

	RecordTable(LoadContext context, AccentMode mode, Archive archive, boolean members) {
		this.archive = archive;
	}
}
