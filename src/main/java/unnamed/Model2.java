package unnamed;

/**
 * A model as a toolkit holds it, ready to draw: its feature flags, size, colours and textures,
 * animation, and drawing and picking under a transform. Each toolkit has its own kind
 * (NativeChannel for the software toolkit).
 */
public abstract class Model2 {
	/** A copy for the given scratch slot (1-7 reuse a pooled model) with the given flags. */
	abstract Model2 copy(byte slot, int flags, boolean shared);

	abstract void draw(Matrix transform, TileSlot slot, int mode);

	/** Whether the screen point x, y falls on the model placed by the transform. */
	abstract boolean hitTest(int x, int y, Matrix transform, boolean exact, int radius);

	/** Joins this model's shared vertices with the other's, placed at the offset. */
	abstract void link(Model2 other, int x, int y, int z, boolean flag);

	/**
	 * ModelOverrides.buildModel compares these flags with the ones asked for to decide whether a
	 * cached model can serve.
	 */
	abstract int getFlags();

	/**
	 * ModelOverrides sets these after recolouring and layers, just before caching the model.
	 */
	abstract void setFlags(int flags);

	abstract void updateFlags(int flags);

	/** The feature flags the model was built with. */
	abstract int getCapabilities();

	/**
	 * This is used for palette swaps, where from is a model colour and to its replacement;
	 * ModelOverrides passes pairs.
	 */
	abstract void recolor(short from, short to);

	/**
	 * This takes texture pairs the same way recolor takes colours, from first and to second.
	 */
	abstract void retexture(short from, short to);

	abstract void rotateX(int angle);

	abstract void rotateY(int angle);

	abstract void rotateZ(int angle);

	abstract void offset(int x, int y, int z);

	abstract void setTint(int hue, int saturation, int luminance, int amount);

	/** Poses the model at the start of the animation sequence. */
	abstract void applySequence(SequenceType sequence);

	/**
	 * Poses the model with two animation states at once (Placement.queuePairedDraw): for each, its
	 * frame values and frame data; then the flags of the first and the masks of both.
	 */
	abstract void queueDraw(int firstY, float firstScaleX, int firstWidth, float firstScaleY, int firstFrame, byte[] firstData, int secondY, float secondScaleX, int secondWidth, float secondScaleY, int secondFrame, byte[] secondData, int flags, int mask);

	abstract void computeBounds();

	abstract int getRadius();

	abstract int getModelHeight();

	abstract boolean isVisible();

	abstract int frameCount();

	abstract boolean isLocked();

	abstract boolean isReady();

	abstract Emitter[] getEmitters();

	abstract Effector[] getEffectors();

	abstract void release();
}
