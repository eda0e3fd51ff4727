package unnamed;

/** The screen area drawn over since it was last taken: the union of the highlighted rectangles. */
public class Overlays {
	static int left = Integer.MAX_VALUE;
	static int top = Integer.MAX_VALUE;
	static int right = Integer.MIN_VALUE;
	static int bottom = Integer.MIN_VALUE;

	static void highlight(int x, int y, int width, int height, byte guard) {
		left = Math.min(left, x);
		top = Math.min(top, y);
		right = Math.max(right, x + width);
		bottom = Math.max(bottom, y + height);
	}
}
