package unnamed;

/**
 * Holds the NPC archive, opened by the start-up load.
 */
public class Npc {
	/**
	 * Static and null until it is assigned.
	 */
	static Archive npcFile;
}
