package unnamed;

/** Angles of the game: a turn is 16384 units. */
public class Angles {
	static float toRadians(int angle) {
		// The mask keeps the angle within one turn, so -1 maps to 16383. The factor is 2π/16384.
		return (float) (angle & 16383) * 3.8349519E-4F;
	}
}
