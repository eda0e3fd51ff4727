package unnamed;

/**
 * Has the whole interface redrawn: every component flag of this frame is set.
 */
public class UiRefresher {
	static void refresh(int guard) {
		// The null check makes a call made before the flags exist do nothing.
		if (client.dirtyFlags != null) {
			java.util.Arrays.fill(client.dirtyFlags, true);
		}
	}
}
