package unnamed;

/**
 * An index over an archive; the class also counts the sprites of the sprite cache (read as
 * spriteCount * 392533781) and moves the scripted camera each frame in the view modes that follow it.
 */
public class ResourceIndex {

	static int spriteCount;

	final Archive archive;

	ResourceIndex(Archive archive) {
		this.archive = archive;
	}

	/** One frame of the scripted camera (Window.updateCameraPosition). */
	static void tick(long time) {
		// Each call moves the scripted camera by one frame.
		Window.updateCameraPosition(0);
	}
}
