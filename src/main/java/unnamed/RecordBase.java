package unnamed;

/**
 * A span record as AbstractClientUtil.decodeRecord reads it: its span mode, its detector, a
 * position and size, an anchor and a priority; the kinds of record add their own fields. Stored
 * encoded: read x * 1261264439, y * -1283464597, width * -118061063, height * 1548208993,
 * anchorX * 599420603, anchorY * 410827865, priority * 984071963.
 */
public abstract class RecordBase implements SpriteFactory {
	final SpanMode spanMode;
	final Detector loader;
	final int x;
	final int y;
	final int width;
	final int height;
	final int anchorX;
	final int anchorY;
	final int priority;

	RecordBase(SpanMode spanMode, Detector loader, int x, int y, int width, int height, int anchorX, int anchorY, int priority) {
		this.spanMode = spanMode;
		this.loader = loader;
		// Each value is stored times its write multiplier. Read them with the multipliers in the
		// type comment, never raw.
		this.x = x * -870926457;
		this.y = y * 1855109699;
		this.width = width * -1621128631;
		this.height = height * 1489508513;
		this.anchorX = anchorX * -2102811021;
		this.anchorY = anchorY * 2051984361;
		this.priority = priority * -1637448941;
	}
}
