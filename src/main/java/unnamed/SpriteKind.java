package unnamed;

/** A sprite of no pixels: DEFAULT is what a sprite factory without an image gives. */
public class SpriteKind extends Sprite {
	/**
	 * Three distinct pixel-less instances, which can be told apart only by identity.
	 */
	static final SpriteKind DEFAULT = new SpriteKind();
	/** The kinds of a decoded span record (RecordBase). */
	static final SpriteKind PACKET_POOL = new SpriteKind();
	static final SpriteKind LOCATION = new SpriteKind();

	SpriteKind() {
		super(0, 0);
	}

	/** A sprite of no pixels leaves the target as it is. */
	@Override
	void draw(int x, int y) {
	}

	@Override
	void drawRotated(float x, float y, int scale, int angle) {
	}
}
