package unnamed;

/** A group of the config archive (ConfigLoader reads its only file). */
public class ConfigGroup {
	/** The group that holds the loader's settings. */
	static ConfigGroup loaderGroup = new ConfigGroup(0);

	/** Read as groupId * -566158595. */
	final int groupId;

	ConfigGroup(int groupId) {
		this.groupId = groupId * 1438732885;
	}
}
