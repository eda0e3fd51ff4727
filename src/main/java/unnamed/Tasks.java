package unnamed;

/**
 * The task-list definitions, over the model archive; also holds the task definitions.
 */
public class Tasks {
	static TaskDefinitions definitions;

	final Archive archive;

	/**
	 * Only the archive is kept; context and mode are not stored.
	 */
	Tasks(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
	}
}
