package unnamed;

/**
 * The groups of the archive file read whole: the primary one holds the string table, the
 * secondary one the script stack data (both read by the start-up load), group 2 the defaults
 * record and the loader group the loader's settings (ConfigLoader reads its only file).
 */
public class ConfigGroup {
	static final ConfigGroup primaryKey = new ConfigGroup(0);
	static final ConfigGroup secondaryKey = new ConfigGroup(1);
	/**
	 * Not final, unlike the other two groups.
	 */
	static ConfigGroup loaderGroup = new ConfigGroup(3);

	/** Read as groupId * -566158595. */
	final int groupId;

	ConfigGroup(int groupId) {
		// Stored encoded; reading it with -566158595 gives back the id passed in, e.g. 3.
		this.groupId = groupId * 1438732885;
	}
}
