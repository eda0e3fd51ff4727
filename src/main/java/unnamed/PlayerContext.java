package unnamed;

/**
 * Holds the NPC definitions.
 */
public class PlayerContext {
	/**
	 * Null until assigned.
	 */
	static NpcDefinitions currentPlayer;
}
