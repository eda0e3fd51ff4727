package unnamed;

/** A group of the config archive (ConfigLoader reads its only file). */
public class ConfigGroup {
	/** The group that holds the loader's settings (groups 0 to 2 of the archive file are the string table, the script values and the defaults record). */
	static ConfigGroup loaderGroup = new ConfigGroup(3);

	/** Read as groupId * -566158595. */
	final int groupId;

	ConfigGroup(int groupId) {
		this.groupId = groupId * 1438732885;
	}
}
