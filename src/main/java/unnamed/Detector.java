package unnamed;

/**
 * The vertical anchor of a span record (SpanMode is the horizontal one): top, centre or bottom.
 */
public class Detector {
	static final Detector TOP = new Detector();
	static final Detector CENTER = new Detector();
	static final Detector BOTTOM = new Detector();

	/** TOP, CENTER, BOTTOM: the order records index them in. */
	public static Detector[] values() {
		// A new array on each call. A record's index picks the anchor, so the order must not
		// change.
		return new Detector[] {TOP, CENTER, BOTTOM};
	}
}
