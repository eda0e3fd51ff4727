package unnamed;

/**
 * Holds the viewport definitions.
 */
public class Views {
	static Viewport viewport;
}
