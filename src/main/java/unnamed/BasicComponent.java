package unnamed;

/** A basic component of a component list (ComponentReader): a span record. */
public class BasicComponent extends SpanComponent {
	BasicComponent(RecordBase base) {
		super(base);
	}

	static SpriteFactory decode(ByteStream stream, short guard) {
		// The record is read at the stream's cursor, so the stream moves past it.
		return new BasicComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
