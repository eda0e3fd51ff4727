package unnamed;

/** The scripted camera's speed in thousandths of the distance a frame; 100 or more snaps (read as value * -1084235155). */
public class CameraSpeed {

	static int value;
}
