package unnamed;

/**
 * The base fields of a span record as AbstractClientUtil.decodeRecord reads them; the kinds of
 * record (PacketPool, LocDefinition) are made from its fields, so it has no kind of its own.
 */
public class SpanRecord extends RecordBase {
	SpanRecord(SpanMode spanMode, Detector loader, int x, int y, int width, int height, int anchorX, int anchorY, int priority) {
		super(spanMode, loader, x, y, width, height, anchorX, anchorY, priority);
	}

	/**
	 * All three factories return null, because a plain span record has no sprite kind of its own.
	 */
	@Override
	public SpriteKind createDefault() {
		return null;
	}

	@Override
	public SpriteKind createEmpty() {
		return null;
	}

	@Override
	public SpriteKind createWithFlag(byte guard) {
		return null;
	}
}
