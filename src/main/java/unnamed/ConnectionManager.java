package unnamed;

/** The scene type the connection has switched to, or null for the default. */
public class ConnectionManager {
	static SceneType subState;
}
