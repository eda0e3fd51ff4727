package unnamed;

/** The kinds of component in a component list (ComponentReader), in the order of their type byte. */
public enum ComponentType {
	/**
	 * The ordinal is the type byte; adding or reordering values breaks decoding.
	 */
	BASIC, SHAPE, TEXT, CONFIG, LINE, MODEL, KEY, COLOR, LAYER, SCRIPT
}
