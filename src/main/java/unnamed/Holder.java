package unnamed;

/**
 * Holds the frame-type definitions.
 */
public class Holder {
	/**
	 * Null until assigned. Holds one shared set of frame-type definitions.
	 */
	static FrameTypes frameTypes;
}
