package unnamed;

/**
 * A model of the native software toolkit, held on the native side under nativeid. Copying,
 * picking and linking go through the renderer's context for the calling thread; the rest is
 * native. BA sets a primary (and, for pooled channels, secondary) channel up as a copy of this one.
 */
public class NativeChannel extends Model2 {
	long nativeid;
	final SwRenderer renderer;
	/** The feature flags the model was built with. */
	int state;
	/**
	 * This is a Java-side copy, so getFlags needs no native call.
	 */
	int flags;

	NativeChannel(SwRenderer renderer) {
		this.renderer = renderer;
	}

	native void BA(NativeChannel primary, NativeChannel secondary, int mode, boolean pooled, boolean flag);

	@Override
	Model2 copy(byte slot, int flags, boolean shared) {
		// The copy is borrowed from the calling thread's context, and the slot chooses its pooled
		// model.
		return this.renderer.currentContext().borrowBlock(this, slot, flags, shared);
	}

	@Override
	boolean hitTest(int x, int y, Matrix transform, boolean exact, int radius) {
		// The radius is not passed on; only exact reaches the context.
		return this.renderer.currentContext().checkBlock(this, x, y, transform, exact);
	}

	@Override
	void link(Model2 other, int x, int y, int z, boolean flag) {
		this.renderer.currentContext().linkBlocks(this, other, x, y, z, flag);
	}

	@Override
	int getFlags() {
		return this.flags;
	}

	@Override
	void setFlags(int flags) {
		// This keeps the Java copy and the native flags in step.
		this.flags = flags;
		this.ua(flags);
	}

	@Override
	void updateFlags(int flags) {
		// This does the same as setFlags here.
		this.flags = flags;
		this.ua(flags);
	}

	@Override
	int getCapabilities() {
		return this.state;
	}

	/**
	 * This pushes the flags to the native model.
	 */
	native void ua(int flags);

	@Override
	native void draw(Matrix transform, TileSlot slot, int mode);

	@Override
	native void recolor(short from, short to);

	@Override
	native void retexture(short from, short to);

	@Override
	native void rotateX(int angle);

	@Override
	native void rotateY(int angle);

	@Override
	native void rotateZ(int angle);

	@Override
	native void offset(int x, int y, int z);

	@Override
	native void setTint(int hue, int saturation, int luminance, int amount);

	@Override
	native void applySequence(SequenceType sequence);

	@Override
	native void queueDraw(int firstY, float firstScaleX, int firstWidth, float firstScaleY, int firstFrame, byte[] firstData, int secondY, float secondScaleX, int secondWidth, float secondScaleY, int secondFrame, byte[] secondData, int flags, int mask);

	@Override
	native void computeBounds();

	@Override
	native int getRadius();

	@Override
	native int getModelHeight();

	@Override
	native boolean isVisible();

	@Override
	native int frameCount();

	@Override
	native boolean isLocked();

	@Override
	native boolean isReady();

	@Override
	native Emitter[] getEmitters();

	@Override
	native Effector[] getEffectors();

	@Override
	native void release();
}
