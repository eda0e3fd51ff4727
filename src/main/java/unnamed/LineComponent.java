package unnamed;

/** A line component of a component list (ComponentReader): a span record. */
public class LineComponent extends SpanComponent {
	LineComponent(RecordBase base) {
		super(base);
	}

	static SpriteFactory decode(ByteStream stream, byte guard) {
		return new LineComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
