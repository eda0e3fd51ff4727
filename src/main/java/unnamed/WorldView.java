package unnamed;

/** The plane the camera's ground height is taken from (read as plane * 1173770455). */
public class WorldView {

	/**
	 * Stored encoded; 0 is plane 0 under any multiplier.
	 */
	static int plane;
}
