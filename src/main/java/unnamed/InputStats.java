package unnamed;

/** A session counter that the logout reset sets back to 0. */
public class InputStats {

	static int events;
}
