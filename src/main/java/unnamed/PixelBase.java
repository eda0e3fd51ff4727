/*
 * Declares a pixel image that a toolkit can turn into a Sprite: RenderApi's createSpriteFromImage,
 * newSpriteFromImage, spriteFromImage, imageToSprite and convertImage each take one. Every method
 * here is abstract, so each query, flip, rotation, tint or padding step is carried out by a
 * subclass. The fields below are the shared state those subclass methods read and write. Keeping
 * the margins and the pixel array consistent is left to the subclasses.
 */
package unnamed;

/**
 * An ARGB sprite: width x height pixels, row by row, with transparent margins (offsets) on its
 * four sides. PixelSprite edits the pixels in place.
 */
public abstract class PixelBase {
	/**
	 * All size and margin fields are declared without initialisers, so they read 0 until a
	 * subclass assigns them.
	 */
	int width;
	int height;
	/**
	 * Null until a subclass assigns it; this class never checks that its length equals width *
	 * height, so a subclass that changes width or height has to replace or resize the array to
	 * match.
	 */
	int[] pixels;
	int offsetLeft;
	int offsetTop;
	int offsetRight;
	int offsetBottom;

	public abstract void outline(int color);

	public abstract boolean isSolid();

	public abstract int getHeight();

	public abstract int getOffsetRight();

	public abstract int getFullHeight();

	public abstract void rotate90();

	public abstract int getPixel(int x, int y);

	public abstract int getOffsetLeft();

	public abstract int getRightMargin();

	public abstract void expand(int amount);

	public abstract int getOffsetBottom();

	public abstract void clearOffsets();

	public abstract int getRightPad();

	public abstract void pad(int amount);

	public abstract void fillEdges(int color);

	public abstract void rotate90Alt();

	public abstract void flipHorizontal();

	public abstract void flipVertical();

	public abstract int getLeftPad();

	public abstract void resetOffsets();

	public abstract int getPaddedWidth();

	public abstract int getPixelB(int x, int y);

	public abstract boolean isAnimated();

	public abstract boolean isFlagged();

	public abstract boolean isDirty();

	public abstract int getPaddedWidthAlt();

	public abstract boolean hasOpaqueFlag();

	public abstract boolean isOpaque();

	public abstract int getWidth();

	public abstract void rotate90Copy();

	public abstract int getWidthAlt();

	public abstract int getHeightAlt();

	public abstract int getRowCount();

	public abstract int getPaddedHeight();

	public abstract void tint(int redDelta, int greenDelta, int blueDelta);

	public abstract int getLeftMargin();

	public abstract boolean isOpaqueB();

	public abstract int getRightMargin2();

	public abstract void normalize();

	public abstract int getTopOffset();

	public abstract int getTopOffsetAlt();

	public abstract int getTopPad();

	public abstract int getBottomOffset();

	public abstract void fillEdgesAlt(int color);

	public abstract void clearOffsetsAlt();

	public abstract void normalizeAlt();

	public abstract void normalizeCopy();

	public abstract int getWidthB();

	public abstract void fillEdgesB(int color);

	public abstract void outlineAlt(int color);

	public abstract void flipHorizontalAlt();

	public abstract void flipVerticalAlt();

	public abstract void flipVerticalCopy();

	public abstract int getWidthC();

	public abstract void rotate90B();

	/**
	 * The padded flag is handed to the subclass as is; whether the array returned is pixels itself
	 * or a new one is that subclass's choice.
	 */
	public abstract int[] getPixels(boolean padded);

	public abstract int[] getPixelsAlt(boolean padded);

	public abstract int getTopOffsetB();

	public abstract int getPixelAlt(int x, int y);

	public abstract int getPaddedWidthB();

	public abstract int getPaddedWidthC();

	public abstract int getPaddedWidthD();

	public abstract boolean isOpaqueC();

	public abstract void tintAlt(int redDelta, int greenDelta, int blueDelta);

	public abstract void tintB(int redDelta, int greenDelta, int blueDelta);
}
