package unnamed;

/** Sets the right-click menu back to its starting layout: closed, with no entries or groups. */
public class LayoutState {

	static void reset(int guard) {
		Widget.open = false;
		Widget.subMenu = null;
		// The counts are zeroed along with the lists so that neither holds stale values.
		Widget.entries.clear(0);
		Widget.groups.clear(0);
		Widget.entryCount = 0;
		Widget.groupCount = 0;
		Widget.grouped = false;
	}
}
