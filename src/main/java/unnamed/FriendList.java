package unnamed;

/** Whether a name is on the local player's friends list (client.listEntries, compared ignoring case). */
public class FriendList {

	static boolean isFriend(String name, byte guard) {
		// A null name stops the loop before it starts, so the answer is false.
		for (int i = 0; name != null && i < client.listSize * -1509447937; ++i) {
			PlayerEntry entry = client.listEntries[i];
			if (entry != null && name.equalsIgnoreCase(entry.name)) {
				return true;
			}
		}
		return false;
	}
}
