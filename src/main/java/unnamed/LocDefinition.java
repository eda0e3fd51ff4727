package unnamed;

/**
 * A location record: the span record's fields and six sizes read as var-ints after them (which
 * nothing reads).
 */
public class LocDefinition extends RecordBase {
	/**
	 * The six sizes are taken and dropped; only the span fields reach the base record.
	 */
	LocDefinition(SpanMode spanMode, Detector loader, int x, int y, int width, int height, int anchorX, int anchorY, int priority, int sizeA, int sizeB, int sizeC, int sizeD, int sizeE, int sizeF) {
		super(spanMode, loader, x, y, width, height, anchorX, anchorY, priority);
	}

	@Override
	public SpriteKind createDefault() {
		return SpriteKind.LOCATION;
	}

	@Override
	public SpriteKind createEmpty() {
		return SpriteKind.LOCATION;
	}

	@Override
	public SpriteKind createWithFlag(byte guard) {
		// Every create method gives LOCATION, whatever the flag.
		return SpriteKind.LOCATION;
	}
}
