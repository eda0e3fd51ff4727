package unnamed;

/**
 * The camera's current y, eased toward its target (stored encoded: read value * -1382900531).
 */
public class CameraOffset {
	static int value;
}
