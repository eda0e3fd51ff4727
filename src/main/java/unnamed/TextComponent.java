package unnamed;

/** A text component of a component list (ComponentReader): a span record. */
public class TextComponent extends SpanComponent {
	TextComponent(RecordBase base) {
		super(base);
	}

	static SpriteFactory decode(ByteStream stream, int guard) {
		// Each call makes a new component; nothing is cached.
		return new TextComponent(AbstractClientUtil.decodeRecord(stream, 0));
	}
}
