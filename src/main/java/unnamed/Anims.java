package unnamed;

/**
 * Holds the animation archive, opened by the start-up load.
 */
public class Anims {
	static Archive animFile;
}
