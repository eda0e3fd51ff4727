package unnamed;

/**
 * Keeps the camera angles in range after they moved: the yaw wraps round the full turn (16384
 * units), the pitch stays between straight ahead and straight down (0 to 4096 units).
 */
public class CameraSync {
	static void sync(short guard) {
		// Float % keeps the sign of the yaw, so a negative yaw stays negative and is brought back
		// below. For example, -100 becomes 16284.
		client.cameraYaw %= 16384.0F;
		if (client.cameraYaw < 0.0F) {
			client.cameraYaw += 16384.0F;
		}
		// The pitch is clamped, not wrapped, so it never passes straight down.
		if (client.cameraPitch < 0.0F) {
			client.cameraPitch = 0.0F;
		} else if (client.cameraPitch > 4096.0F) {
			client.cameraPitch = 4096.0F;
		}
	}
}
