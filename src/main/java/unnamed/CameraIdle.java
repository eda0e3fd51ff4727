package unnamed;

/** Frames since the scripted camera last moved; set back to 0 each frame it follows its target. */
public class CameraIdle {

	static int ticks;
}
