package unnamed;

/**
 * The Node2 definitions, over the model archive; also holds the NPC set.
 */
public class Node2 {
	/**
	 * Static, so one set for the whole client; null until assigned.
	 */
	static NpcSet npcs;

	final Archive archive;

	Node2(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
	}
}
