package unnamed;

/**
 * A rotation as a unit quaternion, starting as no rotation.
 */
public class Rotation {
	float x;
	float y;
	float z;
	/**
	 * w at 1 with x, y and z at 0 is no rotation.
	 */
	float w = 1.0F;
}
