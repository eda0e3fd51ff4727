package unnamed;

/** A layer component of a component list (ComponentReader): a span record. */
public class LayerComponent extends SpanComponent {
	LayerComponent(RecordBase base) {
		super(base);
	}

	/**
	 * Reads one span record from the stream and wraps it as a layer.
	 */
	static SpriteFactory decode(ByteStream stream, int guard) {
		return new LayerComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
