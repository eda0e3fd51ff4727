package unnamed;

/** A shape component of a component list (ComponentReader): a span record. */
public class ShapeComponent extends SpanComponent {
	ShapeComponent(RecordBase base) {
		super(base);
	}

	/**
	 * The guard is not read; every field comes from decodeRecord.
	 */
	static SpriteFactory decode(ByteStream stream, int guard) {
		return new ShapeComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
