package unnamed;

/** Fills runs of pixels in a row of the software rasteriser. */
public class PixelFill {
	/** Fills row from index from up to, not including, index to. */
	static void fillIntRange(int[] row, int from, int to, int colour, byte guard) {
		// Does nothing when to <= from. An index outside row throws
		// ArrayIndexOutOfBoundsException.
		for (int index = from; index < to; ++index) {
			row[index] = colour;
		}
	}

	/** The zone table the fills use, handed over once loading is done (StateLoader). */
	static int[] zones;

	static void cache(int[] zones, byte guard) {
		// Keeps the caller's array, not a copy, so later writes to that array show here.
		PixelFill.zones = zones;
	}
}
