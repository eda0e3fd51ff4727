package unnamed;

/**
 * The game's settings taken from its settings archive: the archive group of the world the client
 * plays (read as groupIndex * -658383035), whose files hold the world's own definitions.
 */
public class Globals {
	static Globals activeGroup = new Globals();

	int groupIndex;

	/** Takes the world's group in the archive: the client's world when the archive has it, else group 0. */
	static void apply(Archive archive, int guard) {
		int world = client.worldId * -1118642381;
		// Falls back to group 0 when the archive lacks the world's group, so world 5 with no group
		// 5 takes group 0. The result is stored encoded.
		activeGroup.groupIndex = (archive.isGroup(world) ? world : 0) * 1842928525;
	}
}
