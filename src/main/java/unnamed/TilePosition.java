package unnamed;

/** A tile of a pack index: x, y and level (read as tileX * 1890824881 and so on). */
public class TilePosition {
	final int tileX;
	final int tileY;
	final int tileLevel;

	TilePosition(int tileX, int tileY, int tileLevel) {
		// The fields hold encoded values; read them back with the multipliers in the class
		// comment.
		this.tileX = tileX * -1876076975;
		this.tileY = tileY * -978882767;
		this.tileLevel = tileLevel * -723003547;
	}
}
