package unnamed;

/** The width of the game's view in the window (read as width * 1918072589). */
public class ViewportSize {
	static int width = 765 * -1542311995;
}
