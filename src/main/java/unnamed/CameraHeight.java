package unnamed;

/** The scripted camera's height above the ground at its target tile (read as offset * 712473579). */
public class CameraHeight {

	static int offset;
}
