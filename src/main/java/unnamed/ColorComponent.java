package unnamed;

/** A colour component of a component list (ComponentReader): a span record. */
public class ColorComponent extends SpanComponent {
	ColorComponent(RecordBase base) {
		super(base);
	}

	/**
	 * Reads the shared record layout, then wraps it as a colour component.
	 */
	static SpriteFactory decode(ByteStream stream, byte guard) {
		return new ColorComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
