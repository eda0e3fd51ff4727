package unnamed;

/** The game connection the interface's requests go out on. */
public class FontLoader {
	static Packet getConnection(short guard) {
		// Reads client.connection on each call, so a replaced connection is seen at once.
		return client.connection;
	}
}
