package unnamed;

/**
 * The camera's pitch (read as pitchAngle * 177112035), and the texture archive that the loader
 * opens first and shares with the graphics setup.
 */
public class CameraState {

	static int pitchAngle;

	static Archive sharedLoader;
}
