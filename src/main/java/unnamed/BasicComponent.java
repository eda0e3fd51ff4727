package unnamed;

/** A basic component of a component list (ComponentReader): a span record. */
public class BasicComponent extends RecordBase {
	static final SpriteKind KIND = new SpriteKind();

	BasicComponent(SpanMode spanMode, Detector loader, int x, int y, int width, int height, int anchorX, int anchorY, int priority) {
		super(spanMode, loader, x, y, width, height, anchorX, anchorY, priority);
	}

	static SpriteFactory decode(ByteStream stream, short guard) {
		RecordBase base = AbstractClientUtil.decodeRecord(stream, 0);
		return new BasicComponent(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063, base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963);
	}

	@Override
	public SpriteKind createDefault() {
		return KIND;
	}

	@Override
	public SpriteKind createEmpty() {
		return KIND;
	}

	@Override
	public SpriteKind createWithFlag(byte guard) {
		return KIND;
	}
}
