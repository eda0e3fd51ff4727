package unnamed;

/**
 * Whether the client's window is the active one on the desktop.
 */
public class ReflectLoader {

	static boolean hasActiveWindow(int guard) {
		// False when there is no frame.
		return client.frame != null && client.frame.isActive();
	}
}
