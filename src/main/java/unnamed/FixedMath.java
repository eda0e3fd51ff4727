package unnamed;

/**
 * The right-click menu's groups and layout state (queue of groups, group table, pools, sizes)
 * and the clamp helper.
 */
public class FixedMath {
	static NodeQueue queue = new NodeQueue();
	static NodeTable map = new NodeTable(256);
	static NodeTable pool = new NodeTable(16);
	static NodeTable cache = new NodeTable(16);
	static NodeTable nodes = new NodeTable(16);
	static int sizeA;
	static int sizeB;

	/** The value limited to min..max. */
	static int clamp(int value, int min, int max, int guard) {
		// Expects min <= max; min is tested first, so it wins when the bounds cross.
		return value < min ? min : value > max ? max : value;
	}
}
