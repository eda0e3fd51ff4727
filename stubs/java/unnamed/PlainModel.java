/*
 * Keeps only its flags, the rotations and offsets asked of it, and a released mark. Each rotation
 * wraps through the 16383 mask, so 16000 plus 500 gives 116. Drawing, bounds and hit tests give
 * nothing, zero or false.
 */
package unnamed;

/**
 * Stand-in for a toolkit's model where model building is not rebuilt (ByteSource2.createModel):
 * it keeps its flags and the changes asked of it and draws nothing; a point never hits it.
 */
public class PlainModel extends Model2 {
	final ByteSource2 toolkit;
	final int capabilities;
	int flags;
	int rotationX;
	int rotationY;
	int rotationZ;
	int offsetX;
	int offsetY;
	int offsetZ;
	boolean released;

	PlainModel(ByteSource2 toolkit, int flags) {
		this.toolkit = toolkit;
		this.capabilities = flags;
		this.flags = flags;
	}

	@Override
	Model2 copy(byte slot, int flags, boolean shared) {
		PlainModel copy = new PlainModel(this.toolkit, this.capabilities);
		copy.flags = flags;
		return copy;
	}

	@Override
	void draw(Matrix transform, TileSlot slot, int mode) {
	}

	@Override
	boolean hitTest(int x, int y, Matrix transform, boolean exact, int radius) {
		return false;
	}

	@Override
	void link(Model2 other, int x, int y, int z, boolean flag) {
	}

	@Override
	int getFlags() {
		return this.flags;
	}

	@Override
	void setFlags(int flags) {
		this.flags = flags;
	}

	@Override
	void updateFlags(int flags) {
		this.flags = flags;
	}

	@Override
	int getCapabilities() {
		return this.capabilities;
	}

	@Override
	void recolor(short from, short to) {
	}

	@Override
	void retexture(short from, short to) {
	}

	@Override
	void rotateX(int angle) {
		this.rotationX = this.rotationX + angle & 16383;
	}

	@Override
	void rotateY(int angle) {
		this.rotationY = this.rotationY + angle & 16383;
	}

	@Override
	void rotateZ(int angle) {
		this.rotationZ = this.rotationZ + angle & 16383;
	}

	@Override
	void offset(int x, int y, int z) {
		this.offsetX += x;
		this.offsetY += y;
		this.offsetZ += z;
	}

	@Override
	void setTint(int hue, int saturation, int luminance, int amount) {
	}

	@Override
	void applySequence(SequenceType sequence) {
	}

	@Override
	void queueDraw(int firstY, float firstScaleX, int firstWidth, float firstScaleY, int firstFrame, byte[] firstData, int secondY, float secondScaleX, int secondWidth, float secondScaleY, int secondFrame, byte[] secondData, int flags, int mask) {
	}

	@Override
	void computeBounds() {
	}

	@Override
	int getRadius() {
		return 0;
	}

	@Override
	int getModelHeight() {
		return 0;
	}

	@Override
	boolean isVisible() {
		return false;
	}

	@Override
	int frameCount() {
		return 0;
	}

	@Override
	boolean isLocked() {
		return false;
	}

	@Override
	boolean isReady() {
		return true;
	}

	@Override
	Emitter[] getEmitters() {
		return null;
	}

	@Override
	Effector[] getEffectors() {
		return null;
	}

	@Override
	void release() {
		this.released = true;
	}
}
