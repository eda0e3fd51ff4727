package unnamed;

/**
 * The loading-screen elements' resources: the session archive and the shared loader's. click: a
 * left click at x, y, as the right-click menu takes one (MenuInput.click).
 */
public class MenuHandler {
	final Archive sessionArchive;
	final Archive loaderArchive;

	MenuHandler(Archive sessionArchive, Archive loaderArchive) {
		this.sessionArchive = sessionArchive;
		this.loaderArchive = loaderArchive;
	}

	static void click(int x, int y, int guard) {
		// Button 1 is a left click. The event goes straight to the menu, bypassing MouseInput's
		// presses.
		MenuInput.click(new ClickEvent(x, y, 1));
	}
}
