package unnamed;

/**
 * The chat: the last 100 messages, newest first, each with its type (4: a game message), and the
 * value tables scripts look keys up in (made by the start-up load over the config archive). Also
 * holds the sky overlay built at start.
 */
public class ChatManager {
	static final int[] messageTypes = new int[100];
	static final String[] messages = new String[100];
	static int messageCount;
	static ValueTables table;
	static SkyOverlay skyOverlay;

	static void addMessage(int type, String text, byte guard) {
		// Shift both arrays one place toward the end first, dropping the oldest message, so index
		// 0 is free for the newest.
		System.arraycopy(messageTypes, 0, messageTypes, 1, messageTypes.length - 1);
		System.arraycopy(messages, 0, messages, 1, messages.length - 1);
		messageTypes[0] = type;
		messages[0] = text;
		// The count stops at 100 once full; older entries then fall off the end.
		if (messageCount < messages.length) {
			++messageCount;
		}
	}
}
