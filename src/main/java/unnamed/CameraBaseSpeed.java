package unnamed;

/** The scripted camera's base step per frame, added to the distance-scaled step (read as value * -1616156845). */
public class CameraBaseSpeed {

	static int value;
}
