package unnamed;

/** The camera's yaw, 0..16383 (read as angle * -800279159). */
public class CameraYaw {

	static int angle;
}
