package unnamed;

/**
 * The world tile of the scene's tile 0,0 (read as offsetX * 142122937, offsetY * -1340980045).
 */
public class WorldOffset {
	int offsetX;
	int offsetY;

	void set(int x, int y) {
		// Stored encoded; read them back with the multipliers in the class comment.
		this.offsetX = x * 630044297;
		this.offsetY = y * 911084155;
	}
}
