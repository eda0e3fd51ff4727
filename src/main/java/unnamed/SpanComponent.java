package unnamed;

/** A component of a component list (ComponentReader): a span record whose sprites are of one kind. */
public abstract class SpanComponent extends RecordBase {
	/**
	 * One shared instance: all three factories of every span component return this same sprite.
	 */
	static final SpriteKind KIND = new SpriteKind();

	/** The component over a decoded record's fields. */
	SpanComponent(RecordBase base) {
		// Each of base's fields goes through its own multiplier before the super constructor takes
		// it.
		super(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063, base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963);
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
