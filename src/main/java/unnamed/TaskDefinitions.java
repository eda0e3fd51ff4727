package unnamed;

/**
 * The task definitions, over the model archive.
 */
public class TaskDefinitions {
	final Archive archive;

	/**
	 * Only the archive is kept; context and mode are not stored.
	 */
	TaskDefinitions(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
	}
}
