package unnamed;

/** A config component of a component list (ComponentReader): a span record. */
public class Config2 extends SpanComponent {
	/** The global value client scripts read (read as currentValue * -1425620387). */
	static int currentValue;

	Config2(RecordBase base) {
		super(base);
	}

	/**
	 * Same record layout as the other span components; only the wrapping type differs.
	 */
	static SpriteFactory decode(ByteStream stream, byte guard) {
		return new Config2(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
