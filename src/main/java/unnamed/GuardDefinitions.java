package unnamed;

/**
 * The guard definitions, over the model archive: one file each in group 17. The count is
 * stored encoded: read it as count * 325073199.
 */
public class GuardDefinitions {
	final Archive archive;
	int count;

	GuardDefinitions(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
		// Counts only group 17's files, kept in the encoded form the class note reads back.
		this.count = archive.getFileCount(17, 0) * -855396913;
	}
}
