package unnamed;

/**
 * The right-click menu's groups and layout state (queue of groups, group table, pools, sizes,
 * entry height, whether it shows a header) and the clamp helper.
 */
public class FixedMath {
	static NodeQueue queue = new NodeQueue();
	static NodeTable map = new NodeTable(256);
	static NodeTable pool = new NodeTable(16);
	static NodeTable cache = new NodeTable(16);
	static NodeTable nodes = new NodeTable(16);
	static int sizeA;
	static int sizeB;
	static boolean showHeader;
	/** Stored encoded: read it as entryHeight * 2103004537. */
	static int entryHeight;
	/** Stored encoded: read it as value * -1734648165. */
	static int value;
	static NodeCache current;

	/** The value limited to min..max. */
	static int clamp(int value, int min, int max, int guard) {
		return value < min ? min : value > max ? max : value;
	}
}
