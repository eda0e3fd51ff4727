package unnamed;

import java.util.ArrayList;

/**
 * The toolkit as the game sees it: what scene, model and interface code asks of whichever toolkit
 * draws (software, GL or pure Java). The drawing calls every toolkit has are abstract; the rest is
 * kept here: a scratch transform, the depth flag, effects queued for the frame, model and mask
 * making, and the toolkit's id (models cached for one toolkit are keyed apart from another's).
 */
public abstract class ByteSource2 {
	static int nextId;

	/** Stored encoded: read id * -1192292045. */
	int id;
	final Matrix matrix = new Matrix();
	boolean flag = true;
	final ArrayList<Object> effects = new ArrayList<Object>();

	ByteSource2() {
		// Only 32 ids exist, because the count is masked to five bits. The 33rd toolkit made
		// shares the first one's id.
		this.id = (nextId++ & 31) * -197963269;
	}

	/** Starts a frame: the effects queued for the last one are dropped and depth is on again. */
	void begin() {
		// Effects queued but never flushed are dropped here, so none carry into the next frame.
		this.effects.clear();
		this.flag = true;
	}

	/** The scratch transform callers set a model's placement in before drawing or testing it. */
	Matrix getMatrix() {
		return this.matrix;
	}

	/** Turns the toolkit's depth flag on or off for the draws that follow. */
	void setFlag(boolean flag) {
		this.flag = flag;
	}

	/** Queues an effect (its particle buffer) to be drawn with this frame. */
	void pushEffect(Object effect) {
		this.effects.add(effect);
	}

	/** Whether models built for this toolkit may be cached and shared. */
	boolean isCachingEnabled() {
		return true;
	}

	/** Builds a model of this toolkit from decoded model data, with the given feature flags. */
	Model2 createModel(ModelData data, int flags, int resize, int ambient, int contrast) {
		// The data and the resize, ambient and contrast values are not used here; a subclass that
		// overrides this may use them.
		return new PlainModel(this, flags);
	}

	/** A mask of the given size whose row r covers lengths[r] pixels from starts[r]. */
	MaskHandle createMask(int width, int height, int[] starts, int[] lengths) {
		return new MaskHandle();
	}

	/** Draws the outline of the circle of the radius about x, y in the colour, a pixel at a time. */
	void drawCircle(int x, int y, int radius, int colour, int guard) {
		// Midpoint circle: each step plots the eight symmetric points of one octant point.
		int dx = radius;
		// Radius 0 plots the centre pixel only. Points on the diagonals and axes are plotted more
		// than once.
		int dy = 0;
		// The decision value of the midpoint test: negative means the next pixel stays on the same
		// column dx.
		int error = 1 - radius;
		while (dx >= dy) {
			this.drawShape(x + dx, y + dy, 1, 1, colour, 1);
			this.drawShape(x - dx, y + dy, 1, 1, colour, 1);
			this.drawShape(x + dx, y - dy, 1, 1, colour, 1);
			this.drawShape(x - dx, y - dy, 1, 1, colour, 1);
			this.drawShape(x + dy, y + dx, 1, 1, colour, 1);
			this.drawShape(x - dy, y + dx, 1, 1, colour, 1);
			this.drawShape(x + dy, y - dx, 1, 1, colour, 1);
			this.drawShape(x - dy, y - dx, 1, 1, colour, 1);
			++dy;
			if (error < 0) {
				error += 2 * dy + 1;
			} else {
				--dx;
				error += 2 * (dy - dx) + 1;
			}
		}
	}

	/** Ends the frame: the effects queued for it are drawn with it and dropped. */
	void flush(int guard) throws RenderException {
		this.effects.clear();
	}

	/** The flags of second that first lacks (low 20 bits): 0 when first has them all. */
	public int combineMask(int first, int second) {
		// & binds tighter than ^, so this is (first & second) ^ second, both cut to the low 20
		// bits. For example, first 0110 and second 0011 give 0010 ^ 0011 = 0001.
		return first & 0xfffff & second ^ second & 0xfffff;
	}

	/** The flags of either. */
	public int mergeFlags(int first, int second) {
		return first | second;
	}

	/** Fills the rectangle with the colour. */
	public abstract void drawShape(int x, int y, int width, int height, int colour, int mode);

	/** Draws the rectangle's one-pixel outline in the colour. */
	public abstract void drawRectOutline(int x, int y, int width, int height, int colour, int mode);

	/** Makes a font of the toolkit from its metrics and glyph images. */
	public abstract TextRenderer buildTextModel(FontMetrics metrics, IndexedSprite[] glyphs, boolean shadowed);

	/** Makes a sprite of the toolkit from a decoded image. */
	public abstract Sprite createSpriteFromImage(PixelBase image, boolean retain);
}
