package unnamed;

/**
 * Stand-in for a toolkit's clip mask (ByteSource2.createMask; the toolkits' masks are not
 * rebuilt): it keeps the size and the covered span of each row.
 */
public class PlainMask extends MaskHandle {
	final int width;
	final int height;
	final int[] starts;
	final int[] lengths;

	PlainMask(int width, int height, int[] starts, int[] lengths) {
		this.width = width;
		this.height = height;
		this.starts = starts;
		this.lengths = lengths;
	}
}
