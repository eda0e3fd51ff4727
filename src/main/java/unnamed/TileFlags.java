package unnamed;

/** The world's tile flags by level; flag 2 on level 1 raises the tile below to that level (a bridge). */
public class TileFlags {
	final byte[][][] flags;

	TileFlags(byte[][][] flags) {
		this.flags = flags;
	}

	/**
	 * Reads level 1 only, whatever level is asked about; bit 2 set marks the tile as raised.
	 */
	boolean isRaised(int x, int y, int guard) {
		return (this.flags[1][x][y] & 2) == 2;
	}
}
