package unnamed;

/** The camera's fine x position (read as position * -1724003689). */
public class CameraX {

	static int position;
}
