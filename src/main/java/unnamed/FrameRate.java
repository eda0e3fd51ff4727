package unnamed;

/** Frames drawn in the last second, kept by the game loop (read as fps * 1852467571). */
public class FrameRate {

	/**
	 * Starts at 0 before the first second has been counted.
	 */
	static int fps;
}
