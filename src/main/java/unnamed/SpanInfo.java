package unnamed;

/** A tile's ground data: the height entities standing on it are lifted to. */
public class SpanInfo {

	/**
	 * 0 until it is set.
	 */
	int height;
}
