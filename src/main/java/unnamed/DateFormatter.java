package unnamed;

/**
 * The login results: SUCCESS and INVALID_CREDENTIALS are the game service's reply bytes; FAILED
 * (the attempts ran out), PENDING (an attempt is running) and NONE (no attempt yet) are the
 * client's own and carry ids no reply byte has. The class also holds the component-type table,
 * the date-format archive and the memory-pressure hook that the loaders and Player call.
 */
public class DateFormatter implements Indexed {

	/**
	 * The ids double as the service's reply bytes, so SUCCESS and INVALID_CREDENTIALS must keep
	 * exactly these values.
	 */
	static final DateFormatter SUCCESS = new DateFormatter(2);

	static final DateFormatter INVALID_CREDENTIALS = new DateFormatter(3);

	/**
	 * The client's own results are negative, which keeps them apart from the reply-byte ids.
	 */
	static final DateFormatter FAILED = new DateFormatter(-1);

	static final DateFormatter PENDING = new DateFormatter(-2);

	static final DateFormatter NONE = new DateFormatter(-3);

	/** The archive of date formats, once the loader has opened it. */
	static Archive archive;

	final int id;

	DateFormatter(int id) {
		this.id = id;
	}

	@Override
	public int indexFor(int key) {
		// Every Indexed accessor returns the id and the key is ignored, so EnumLookup.forId finds
		// these by id alone.
		return this.id;
	}

	@Override
	public int ordinal() {
		return this.id;
	}

	@Override
	public int index() {
		return this.id;
	}

	@Override
	public int value() {
		return this.id;
	}

	/** The component types, indexed by the type byte of a component record. */
	static ComponentType[] getTypes(int guard) {
		// A new array on each call. The position is what the type byte means, so the entries must
		// stay in this order.
		return new ComponentType[] {ComponentType.BASIC, ComponentType.SHAPE, ComponentType.TEXT, ComponentType.CONFIG, ComponentType.LINE, ComponentType.MODEL, ComponentType.KEY, ComponentType.COLOR, ComponentType.LAYER, ComponentType.SCRIPT};
	}

	static void apply(Archive dateFormats, int guard) {
		archive = dateFormats;
	}

	/** Frames are slow while memory is tight: gives the collector a chance before the next frame. */
	static void update(byte guard) {
		System.gc();
	}
}
