package unnamed;

/** Where the camera is aimed: a fine x, y of the scene and a height above the ground there. */
public class CameraControl {
	static int lookX;
	static int lookY;
	static int lookHeight;

	static void lookAt(int x, int y, int height, int guard) {
		lookX = x;
		lookY = y;
		lookHeight = height;
	}
}
