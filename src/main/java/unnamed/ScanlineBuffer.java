package unnamed;

/**
 * Every span fill writes to whatever rows this holds at that moment.
 */
public class ScanlineBuffer {
	/** The rows of the 2-D target that span fills (OverlayRenderer.drawFilledEllipse) write into. */
	static int[][] rows;
}
