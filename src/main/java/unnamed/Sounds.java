package unnamed;

/**
 * Holds the sound archive, opened by the start-up load.
 */
public class Sounds {
	static Archive soundFile;
}
