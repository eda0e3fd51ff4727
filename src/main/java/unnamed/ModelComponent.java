package unnamed;

/** A model component of a component list (ComponentReader): a span record. */
public class ModelComponent extends SpanComponent {
	ModelComponent(RecordBase base) {
		super(base);
	}

	static SpriteFactory decode(ByteStream stream, int guard) {
		// The result is returned as a SpriteFactory, and the guard value is not used.
		return new ModelComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
