/*
 * Holds an ARGB sprite as a row-major int array of width by height, plus four offsets that place
 * it inside a larger padded frame. That frame measures offsetLeft + width + offsetRight across and
 * offsetTop + height + offsetBottom down. Each transform rewrites or replaces the pixel array and
 * moves the offsets with it, so the padded frame stays consistent: rotation turns both, flips swap
 * opposite offsets, and expand, pad and normalize convert offset space into real pixels. A pixel
 * counts as transparent when its top byte is zero. Many overrides share identical bodies, so a
 * change to one should be made to its twins too.
 */
package unnamed;

public class PixelSprite extends PixelBase {

	// Colours each transparent pixel whose upper-left neighbour is opaque.
	@Override
	public void outline(int color) {
		// The loops stop at 1, not 0, because each check reads the pixel one row up and one column
		// left, and row 0 and column 0 have no such neighbour. Walking from the bottom-right means
		// every neighbour read still holds its original value, so coloured pixels never spread
		// diagonally.
		for(int y = height - 1; y > 0; y--) {
			int rowStart = y * width;
			for(int x = width - 1; x > 0; x--) {
				if((pixels[x + rowStart] & 0xFF000000) == 0 && (pixels[(x - 1) + rowStart - width] & 0xFF000000) != 0) {
					pixels[x + rowStart] = color;
				}
			}
		}
	}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getOffsetRight() {
		return offsetRight;
	}

	@Override
	public int getFullHeight() {
		// Same sum as getPaddedHeight.
		return height + offsetTop + offsetBottom;
	}

	// Rotates the sprite a quarter turn clockwise, offsets included.
	@Override
	public void rotate90() {
		// The destination index walks the source column by column, reading each column bottom to
		// top, so source column x becomes destination row x. For example, a 2-wide, 3-tall sprite
		// with rows [a b], [c d], [e f] becomes 3 wide and 2 tall, with rows [e c a] and [f d b].
		int[] rotated = new int[width * height];
		int index = 0;
		for(int x = 0; x < width; x++) {
			for(int y = height - 1; y >= 0; y--) {
				rotated[index++] = pixels[x + y * width];
			}
		}
		pixels = rotated;
		// The offsets cycle along with the pixels: the old left margin becomes the top, the bottom
		// becomes the left, the right becomes the bottom and the top becomes the right.
		int temp = offsetTop;
		offsetTop = offsetLeft;
		offsetLeft = offsetBottom;
		offsetBottom = offsetRight;
		offsetRight = temp;
		// Width and height swap only after the copy loop has used the old values.
		temp = height;
		height = width;
		width = temp;
	}

	@Override
	public int getPixel(int x, int y) {
		// Expects 0 <= x < width and 0 <= y < height.
		return pixels[x + y * width];
	}

	@Override
	public int getOffsetLeft() {
		return offsetLeft;
	}

	@Override
	public int getRightMargin() {
		return offsetRight;
	}

	// Grows the sprite by up to amount pixels on each side, within its padded bounds.
	@Override
	public void expand(int amount) {
		// Returns at once when no offset space is left to absorb.
		int paddedWidth = getPaddedWidth();
		int paddedHeight = getFullHeight();
		if(width == paddedWidth && height == paddedHeight) {
			return;
		}
		// Each side grows by amount, capped by the offset available on that side. Because
		// paddedWidth is offsetLeft + width + offsetRight, the right cap works out to offsetRight,
		// and the bottom cap to offsetBottom in the same way. For example, width 10, offsetLeft 3,
		// offsetRight 1 and amount 2 give left 2 and right 1, a new width of 13, and offsets of 1
		// and 0.
		int left = amount;
		if(left > offsetLeft) {
			left = offsetLeft;
		}
		int right = amount;
		if(right + offsetLeft + width > paddedWidth) {
			right = paddedWidth - offsetLeft - width;
		}
		int top = amount;
		if(top > offsetTop) {
			top = offsetTop;
		}
		int bottom = amount;
		if(bottom + offsetTop + height > paddedHeight) {
			bottom = paddedHeight - offsetTop - height;
		}
		int newWidth = width + left + right;
		int newHeight = height + top + bottom;
		// Cells outside the copied block keep their Java default of 0, which is fully transparent.
		int[] expanded = new int[newWidth * newHeight];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			// Each source row lands top rows down and left columns in.
			int dst = (y + top) * newWidth + left;
			for(int x = 0; x < width; x++) {
				expanded[dst++] = pixels[src++];
			}
		}
		// The offsets shrink by exactly what the pixels gained, so the padded size is unchanged.
		offsetLeft -= left;
		offsetTop -= top;
		offsetRight -= right;
		offsetBottom -= bottom;
		width = newWidth;
		height = newHeight;
		pixels = expanded;
	}

	@Override
	public int getOffsetBottom() {
		return offsetBottom;
	}

	@Override
	public void clearOffsets() {
		offsetBottom = 0;
		offsetTop = 0;
		offsetRight = 0;
		offsetLeft = 0;
	}

	@Override
	public int getRightPad() {
		return offsetRight;
	}

	@Override
	public void pad(int amount) {
		// Works step for step like expand.
		int paddedWidth = getPaddedWidth();
		int paddedHeight = getFullHeight();
		if(width == paddedWidth && height == paddedHeight) {
			return;
		}
		int left = amount;
		if(left > offsetLeft) {
			left = offsetLeft;
		}
		int right = amount;
		if(right + offsetLeft + width > paddedWidth) {
			right = paddedWidth - offsetLeft - width;
		}
		int top = amount;
		if(top > offsetTop) {
			top = offsetTop;
		}
		int bottom = amount;
		if(bottom + offsetTop + height > paddedHeight) {
			bottom = paddedHeight - offsetTop - height;
		}
		int newWidth = width + left + right;
		int newHeight = height + top + bottom;
		int[] expanded = new int[newWidth * newHeight];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			int dst = (y + top) * newWidth + left;
			for(int x = 0; x < width; x++) {
				expanded[dst++] = pixels[src++];
			}
		}
		offsetLeft -= left;
		offsetTop -= top;
		offsetRight -= right;
		offsetBottom -= bottom;
		width = newWidth;
		height = newHeight;
		pixels = expanded;
	}

	// Colours each transparent pixel that touches an opaque pixel on any side.
	@Override
	public void fillEdges(int color) {
		// Results go into a new array while neighbours are read from the old one. A pixel coloured
		// in this pass therefore never makes its neighbours count as touching, and the border is
		// exactly one pixel thick. Neighbours are tested left, up, right, then down, and the bound
		// checks keep edge pixels from reading past their row or the array.
		int index = 0;
		int[] filled = new int[width * height];
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				int pixel = pixels[index];
				if((pixel & 0xFF000000) == 0) {
					if(x > 0 && (pixels[index - 1] & 0xFF000000) != 0) {
						pixel = color;
					} else if(y > 0 && (pixels[index - width] & 0xFF000000) != 0) {
						pixel = color;
					} else if(x < width - 1 && (pixels[index + 1] & 0xFF000000) != 0) {
						pixel = color;
					} else if(y < height - 1 && (pixels[index + width] & 0xFF000000) != 0) {
						pixel = color;
					}
				}
				filled[index++] = pixel;
			}
		}
		pixels = filled;
	}

	@Override
	public void rotate90Alt() {
		int[] rotated = new int[width * height];
		int index = 0;
		for(int x = 0; x < width; x++) {
			for(int y = height - 1; y >= 0; y--) {
				rotated[index++] = pixels[x + y * width];
			}
		}
		pixels = rotated;
		int temp = offsetTop;
		offsetTop = offsetLeft;
		offsetLeft = offsetBottom;
		offsetBottom = offsetRight;
		offsetRight = temp;
		temp = height;
		height = width;
		width = temp;
	}

	@Override
	public void flipHorizontal() {
		// Swaps pixels from both ends of each row toward the middle. In an odd-width row the
		// middle pixel stays in place.
		int[] data = pixels;
		for(int y = height - 1; y >= 0; y--) {
			int left = y * width;
			int right = (y + 1) * width;
			while(left < right) {
				--right;
				int temp = data[left];
				data[left++] = data[right];
				data[right] = temp;
			}
		}
		// A left-right mirror swaps only the left and right offsets.
		int temp = offsetLeft;
		offsetLeft = offsetRight;
		offsetRight = temp;
	}

	@Override
	public void flipVertical() {
		int[] data = pixels;
		// Visits only the top half of the rows and swaps each with its mirror row. With odd
		// height, height >> 1 leaves the middle row alone; for example, height 5 swaps rows 0 and
		// 4, then rows 1 and 3.
		for(int y = (height >> 1) - 1; y >= 0; y--) {
			int top = y * width;
			int bottom = (height - y - 1) * width;
			// count runs from -width up to 0, so exactly width pixels are swapped per pair of
			// rows.
			for(int count = -width; count < 0; count++) {
				int temp = data[top];
				data[top++] = data[bottom];
				data[bottom++] = temp;
			}
		}
		int temp = offsetTop;
		offsetTop = offsetBottom;
		offsetBottom = temp;
	}

	@Override
	public int getLeftPad() {
		return offsetLeft;
	}

	@Override
	public void resetOffsets() {
		offsetBottom = 0;
		offsetTop = 0;
		offsetRight = 0;
		offsetLeft = 0;
	}

	@Override
	public int getPaddedWidth() {
		return width + offsetLeft + offsetRight;
	}

	@Override
	public int getPixelB(int x, int y) {
		return pixels[x + y * width];
	}

	@Override
	public boolean isAnimated() {
		return false;
	}

	@Override
	public boolean isFlagged() {
		return false;
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public int getPaddedWidthAlt() {
		return width + offsetLeft + offsetRight;
	}

	@Override
	public boolean hasOpaqueFlag() {
		// The constructor never sets opaque, so it keeps its default of false unless the field is
		// assigned.
		return opaque;
	}

	@Override
	public boolean isOpaque() {
		return opaque;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void rotate90Copy() {
		int[] rotated = new int[width * height];
		int index = 0;
		for(int x = 0; x < width; x++) {
			for(int y = height - 1; y >= 0; y--) {
				rotated[index++] = pixels[x + y * width];
			}
		}
		pixels = rotated;
		int temp = offsetTop;
		offsetTop = offsetLeft;
		offsetLeft = offsetBottom;
		offsetBottom = offsetRight;
		offsetRight = temp;
		temp = height;
		height = width;
		width = temp;
	}

	@Override
	public int getWidthAlt() {
		return width;
	}

	@Override
	public int getHeightAlt() {
		return height;
	}

	@Override
	public int getRowCount() {
		return height;
	}

	@Override
	public int getPaddedHeight() {
		return height + offsetTop + offsetBottom;
	}

	// Adds the given amounts to each colour channel, clamped to 0..255.
	@Override
	public void tint(int redDelta, int greenDelta, int blueDelta) {
		for(int index = 0; index < pixels.length; index++) {
			// Each channel is unpacked, shifted by its delta and clamped, while the alpha byte is
			// kept as it was. For example, 0xFF80FF10 with deltas (+100, +10, -32) gives red 228,
			// green 255 (clamped) and blue 0 (clamped), so the result is 0xFFE4FF00.
			int red = ((pixels[index] >> 16) & 0xFF) + redDelta;
			if(red < 0) {
				red = 0;
			} else if(red > 255) {
				red = 255;
			}
			int green = ((pixels[index] >> 8) & 0xFF) + greenDelta;
			if(green < 0) {
				green = 0;
			} else if(green > 255) {
				green = 255;
			}
			int blue = ((pixels[index] >> 0) & 0xFF) + blueDelta;
			if(blue < 0) {
				blue = 0;
			} else if(blue > 255) {
				blue = 255;
			}
			pixels[index] = (pixels[index] & 0xFF000000) | (red << 16) | (green << 8) | (blue << 0);
		}
	}

	@Override
	public int getLeftMargin() {
		return offsetLeft;
	}

	@Override
	public boolean isOpaqueB() {
		return opaque;
	}

	@Override
	public int getRightMargin2() {
		return offsetRight;
	}

	// Bakes the offsets into the pixel array so the sprite fills its padded bounds.
	@Override
	public void normalize() {
		// Unlike expand, this moves all offset space into pixels at once. For example, a 4x4
		// sprite with left 2, top 1, right 0 and bottom 3 becomes 6x8, with the old pixels at
		// columns 2..5 and rows 1..4 and every other cell 0.
		int paddedWidth = getPaddedWidth();
		int paddedHeight = getFullHeight();
		if(width == paddedWidth && height == paddedHeight) {
			return;
		}
		int[] normalized = new int[paddedWidth * paddedHeight];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			int dst = (y + offsetTop) * paddedWidth + offsetLeft;
			for(int x = 0; x < width; x++) {
				normalized[dst++] = pixels[src++];
			}
		}
		// The offsets are zeroed because the frame now matches the array exactly.
		offsetBottom = 0;
		offsetTop = 0;
		offsetRight = 0;
		offsetLeft = 0;
		width = paddedWidth;
		height = paddedHeight;
		pixels = normalized;
	}

	@Override
	public int getTopOffset() {
		return offsetTop;
	}

	@Override
	public int getTopOffsetAlt() {
		return offsetTop;
	}

	@Override
	public int getTopPad() {
		return offsetTop;
	}

	@Override
	public int getBottomOffset() {
		return offsetBottom;
	}

	@Override
	public void fillEdgesAlt(int color) {
		int index = 0;
		int[] filled = new int[width * height];
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				int pixel = pixels[index];
				if((pixel & 0xFF000000) == 0) {
					if(x > 0 && (pixels[index - 1] & 0xFF000000) != 0) {
						pixel = color;
					} else if(y > 0 && (pixels[index - width] & 0xFF000000) != 0) {
						pixel = color;
					} else if(x < width - 1 && (pixels[index + 1] & 0xFF000000) != 0) {
						pixel = color;
					} else if(y < height - 1 && (pixels[index + width] & 0xFF000000) != 0) {
						pixel = color;
					}
				}
				filled[index++] = pixel;
			}
		}
		pixels = filled;
	}

	@Override
	public void clearOffsetsAlt() {
		offsetBottom = 0;
		offsetTop = 0;
		offsetRight = 0;
		offsetLeft = 0;
	}

	@Override
	public void normalizeAlt() {
		int paddedWidth = getPaddedWidth();
		int paddedHeight = getFullHeight();
		if(width == paddedWidth && height == paddedHeight) {
			return;
		}
		int[] normalized = new int[paddedWidth * paddedHeight];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			int dst = (y + offsetTop) * paddedWidth + offsetLeft;
			for(int x = 0; x < width; x++) {
				normalized[dst++] = pixels[src++];
			}
		}
		offsetBottom = 0;
		offsetTop = 0;
		offsetRight = 0;
		offsetLeft = 0;
		width = paddedWidth;
		height = paddedHeight;
		pixels = normalized;
	}

	@Override
	public void normalizeCopy() {
		int paddedWidth = getPaddedWidth();
		int paddedHeight = getFullHeight();
		if(width == paddedWidth && height == paddedHeight) {
			return;
		}
		int[] normalized = new int[paddedWidth * paddedHeight];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			int dst = (y + offsetTop) * paddedWidth + offsetLeft;
			for(int x = 0; x < width; x++) {
				normalized[dst++] = pixels[src++];
			}
		}
		offsetBottom = 0;
		offsetTop = 0;
		offsetRight = 0;
		offsetLeft = 0;
		width = paddedWidth;
		height = paddedHeight;
		pixels = normalized;
	}

	/**
	 * Stores the given array itself, without copying, so the caller and the sprite share it.
	 * Expects pixels.length >= width * height, and the offsets start at 0.
	 */
	PixelSprite(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	@Override
	public int getWidthB() {
		return width;
	}

	@Override
	public void fillEdgesB(int color) {
		int index = 0;
		int[] filled = new int[width * height];
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				int pixel = pixels[index];
				if((pixel & 0xFF000000) == 0) {
					if(x > 0 && (pixels[index - 1] & 0xFF000000) != 0) {
						pixel = color;
					} else if(y > 0 && (pixels[index - width] & 0xFF000000) != 0) {
						pixel = color;
					} else if(x < width - 1 && (pixels[index + 1] & 0xFF000000) != 0) {
						pixel = color;
					} else if(y < height - 1 && (pixels[index + width] & 0xFF000000) != 0) {
						pixel = color;
					}
				}
				filled[index++] = pixel;
			}
		}
		pixels = filled;
	}

	@Override
	public void outlineAlt(int color) {
		// Same diagonal scan as outline.
		for(int y = height - 1; y > 0; y--) {
			int rowStart = y * width;
			for(int x = width - 1; x > 0; x--) {
				if((pixels[x + rowStart] & 0xFF000000) == 0 && (pixels[(x - 1) + rowStart - width] & 0xFF000000) != 0) {
					pixels[x + rowStart] = color;
				}
			}
		}
	}

	@Override
	public void flipHorizontalAlt() {
		int[] data = pixels;
		for(int y = height - 1; y >= 0; y--) {
			int left = y * width;
			int right = (y + 1) * width;
			while(left < right) {
				--right;
				int temp = data[left];
				data[left++] = data[right];
				data[right] = temp;
			}
		}
		int temp = offsetLeft;
		offsetLeft = offsetRight;
		offsetRight = temp;
	}

	@Override
	public void flipVerticalAlt() {
		int[] data = pixels;
		// Same row-pair swap as flipVertical.
		for(int y = (height >> 1) - 1; y >= 0; y--) {
			int top = y * width;
			int bottom = (height - y - 1) * width;
			for(int count = -width; count < 0; count++) {
				int temp = data[top];
				data[top++] = data[bottom];
				data[bottom++] = temp;
			}
		}
		int temp = offsetTop;
		offsetTop = offsetBottom;
		offsetBottom = temp;
	}

	@Override
	public void flipVerticalCopy() {
		int[] data = pixels;
		for(int y = (height >> 1) - 1; y >= 0; y--) {
			int top = y * width;
			int bottom = (height - y - 1) * width;
			for(int count = -width; count < 0; count++) {
				int temp = data[top];
				data[top++] = data[bottom];
				data[bottom++] = temp;
			}
		}
		int temp = offsetTop;
		offsetTop = offsetBottom;
		offsetBottom = temp;
	}

	@Override
	public int getWidthC() {
		return width;
	}

	@Override
	public void rotate90B() {
		// Same clockwise rotation as rotate90, offsets included.
		int[] rotated = new int[width * height];
		int index = 0;
		for(int x = 0; x < width; x++) {
			for(int y = height - 1; y >= 0; y--) {
				rotated[index++] = pixels[x + y * width];
			}
		}
		pixels = rotated;
		int temp = offsetTop;
		offsetTop = offsetLeft;
		offsetLeft = offsetBottom;
		offsetBottom = offsetRight;
		offsetRight = temp;
		temp = height;
		height = width;
		width = temp;
	}

	// With padded set, returns a copy laid out over the full padded bounds.
	@Override
	public int[] getPixels(boolean padded) {
		// Returns the live array when padding is not requested or there are no offsets. Otherwise
		// it builds a new array with 0 in every cell outside the sprite. Unlike normalize, it
		// leaves the stored pixels and offsets unchanged.
		if(!padded || getPaddedWidth() == width && getFullHeight() == height) {
			return pixels;
		}
		int paddedWidth = getPaddedWidth();
		int[] result = new int[paddedWidth * getFullHeight()];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			int dst = offsetLeft + (y + offsetTop) * paddedWidth;
			for(int x = 0; x < width; x++) {
				result[dst++] = pixels[src++];
			}
		}
		return result;
	}

	@Override
	public int[] getPixelsAlt(boolean padded) {
		// Identical to getPixels.
		if(!padded || getPaddedWidth() == width && getFullHeight() == height) {
			return pixels;
		}
		int paddedWidth = getPaddedWidth();
		int[] result = new int[paddedWidth * getFullHeight()];
		for(int y = 0; y < height; y++) {
			int src = y * width;
			int dst = offsetLeft + (y + offsetTop) * paddedWidth;
			for(int x = 0; x < width; x++) {
				result[dst++] = pixels[src++];
			}
		}
		return result;
	}

	@Override
	public int getTopOffsetB() {
		return offsetTop;
	}

	@Override
	public int getPixelAlt(int x, int y) {
		return pixels[x + y * width];
	}

	@Override
	public int getPaddedWidthB() {
		return width + offsetLeft + offsetRight;
	}

	@Override
	public int getPaddedWidthC() {
		return width + offsetLeft + offsetRight;
	}

	@Override
	public int getPaddedWidthD() {
		return width + offsetLeft + offsetRight;
	}

	@Override
	public boolean isOpaqueC() {
		return opaque;
	}

	@Override
	public void tintAlt(int redDelta, int greenDelta, int blueDelta) {
		// Same per-channel clamped shift as tint.
		for(int index = 0; index < pixels.length; index++) {
			int red = ((pixels[index] >> 16) & 0xFF) + redDelta;
			if(red < 0) {
				red = 0;
			} else if(red > 255) {
				red = 255;
			}
			int green = ((pixels[index] >> 8) & 0xFF) + greenDelta;
			if(green < 0) {
				green = 0;
			} else if(green > 255) {
				green = 255;
			}
			int blue = ((pixels[index] >> 0) & 0xFF) + blueDelta;
			if(blue < 0) {
				blue = 0;
			} else if(blue > 255) {
				blue = 255;
			}
			pixels[index] = (pixels[index] & 0xFF000000) | (red << 16) | (green << 8) | (blue << 0);
		}
	}

	@Override
	public void tintB(int redDelta, int greenDelta, int blueDelta) {
		// Same per-channel clamped shift as tint.
		for(int index = 0; index < pixels.length; index++) {
			int red = ((pixels[index] >> 16) & 0xFF) + redDelta;
			if(red < 0) {
				red = 0;
			} else if(red > 255) {
				red = 255;
			}
			int green = ((pixels[index] >> 8) & 0xFF) + greenDelta;
			if(green < 0) {
				green = 0;
			} else if(green > 255) {
				green = 255;
			}
			int blue = ((pixels[index] >> 0) & 0xFF) + blueDelta;
			if(blue < 0) {
				blue = 0;
			} else if(blue > 255) {
				blue = 255;
			}
			pixels[index] = (pixels[index] & 0xFF000000) | (red << 16) | (green << 8) | (blue << 0);
		}
	}

	int height;

	int width;

	/**
	 * Offsets are margins, in pixels, outside the stored array on each side; expand, pad and
	 * normalize turn them into real pixels.
	 */
	int offsetLeft;

	int offsetRight;

	int offsetTop;

	boolean opaque;

	/**
	 * Row-major ARGB: the pixel at (x, y) sits at x + y * width, with alpha in the top byte.
	 */
	int[] pixels;

	int offsetBottom;

}
