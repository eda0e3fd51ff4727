/*
 * Thresholds one input channel into a mask. Each pixel in a row becomes FULL_SCALE when its input
 * lies in the inclusive range lower..upper, and NONE otherwise. The two bounds come from parameter
 * ids 0 and 1 read from a stream, and other ids are ignored. Rows come from rowBuffers and are
 * filled only when its lookupEnabled flag is set; otherwise they are returned untouched. A static
 * helper also draws a cubic Bezier curve as 32 line segments.
 */
package unnamed;

public class RangeFilter extends FilterBase {

	static final int FULL_SCALE = 4096;

	/**
	 * Inclusive bounds compared with raw input values; set by param 0 and param 1.
	 */
	int lower;

	int upper;

	static final int NONE = 0;

	/**
	 * Param 0 sets lower and 1 sets upper; any other id reads nothing from the stream.
	 */
	void readParam(int param, ByteStream stream) {
		switch (param) {
		case 0:
			lower = 82939761 * stream.readInt(-1563752824);
			break;

		case 1:
			upper = 2121941169 * stream.readInt(-1701922454);
			break;
		}
	}

	/**
	 * Example: with bounds 1000 and 3000, inputs 1000, 2000 and 3001 give 4096, 4096 and 0. When
	 * lookupEnabled is false the row is returned unfilled.
	 */
	int[] computeRow(int row) {
		int[] out = rowBuffers.getRow(row, (byte) 39);
		if (rowBuffers.lookupEnabled) {
			int[] src = channelsFor(0, row, -1719198112);
			for (int i = 0; i < PanelFactory.width * 1813859909; i++) {
				int value = src[i];
				int ok = value >= -1308929647 * lower && value <= 1896613969 * upper ? FULL_SCALE : NONE;
				out[i] = ok;
			}
		}
		return out;
	}

	/**
	 * The same mask as computeRow, with the range check split into two steps.
	 */
	@Override
	int[] row(int row, byte b) {
		try {
			int[] is = rowBuffers.getRow(row, (byte) -71);
			if (rowBuffers.lookupEnabled) {
				int[] rowData = channelsFor(0, row, -1621788147);
				for (int i = 0; i < PanelFactory.width * 1813859909; i++) {
					if (b >= 2) {
						for (;;) {
							/* empty */
						}
					}
					int value = rowData[i];
					int adjusted;
					if (value >= -1308929647 * lower) {
						if (b >= 2) {
							throw new IllegalStateException();
						}
						adjusted = value <= 1896613969 * upper ? FULL_SCALE : NONE;
					} else {
						adjusted = NONE;
					}
					is[i] = adjusted;
				}
			}
			return is;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aic.f(" + ')');
		}
	}

	/**
	 * The same result as computeRow.
	 */
	int[] computeRowAlt(int row) {
		int[] buffer = rowBuffers.getRow(row, (byte) 3);
		if (rowBuffers.lookupEnabled) {
			int[] src = channelsFor(0, row, 24680231);
			for (int i = 0; i < PanelFactory.width * 1813859909; i++) {
				int value = src[i];
				int result = value >= -1308929647 * lower && value <= 1896613969 * upper ? FULL_SCALE : NONE;
				buffer[i] = result;
			}
		}
		return buffer;
	}

	/**
	 * Defaults: lower is 0 and upper is full scale, so inputs from 0 to 4096 map to 4096 until
	 * decode changes the bounds.
	 */
	public RangeFilter() {
		super(1, true);
		try {
			lower = NONE;
			// encoded form of FULL_SCALE
			upper = -1542778880;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aic.<init>(" + ')');
		}
	}

	/**
	 * The same as readParam; padding is not used.
	 */
	@Override
	void decode(int param, ByteStream stream, int padding) {
		try {
			switch (param) {
			case 0:
				lower = 82939761 * stream.readInt(-1426774307);
				break;

			case 1:
				upper = 2121941169 * stream.readInt(-876929866);
				break;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aic.o(" + ')');
		}
	}

	void readParamB(int param, ByteStream stream) {
		switch (param) {
		case 0:
			lower = 82939761 * stream.readInt(-1852286055);
			break;

		case 1:
			upper = 2121941169 * stream.readInt(-1110570410);
			break;
		}
	}

	void readParamC(int param, ByteStream stream) {
		switch (param) {
		case 0:
			lower = 82939761 * stream.readInt(-1270077067);
			break;

		case 1:
			upper = 2121941169 * stream.readInt(-1191261085);
			break;
		}
	}

	/**
	 * Draws a cubic Bezier from start to end, with control points ctrl1 and ctrl2, through
	 * ModelOverrides.plot. When start equals ctrl1 and ctrl2 equals end, the curve is straight, so
	 * one segment from start to end is plotted.
	 */
	static void drawBezier(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY,
						   int color, int unused) {
		try {
			if (startX == ctrl1X) {
				if (unused != -869780602) {
					throw new IllegalStateException();
				}
				if (startY == ctrl1Y) {
					if (unused != -869780602) {
						return;
					}
					if (ctrl2X == endX) {
						if (unused != -869780602) {
							for (;;) {
								/* empty */
							}
						}
						if (endY == ctrl2Y) {
							ModelOverrides.plot(startX, startY, endX, endY, color, 1632650099);
							return;
						}
					}
				}
			}
			int prevX = startX;
			int prevY = startY;
			int term = 3 * startX;
			int nextX = term;
			int nextY = 3 * startY;
			int nextY2 = nextY;
			int firstX = 3 * ctrl1X;
			int firstX2 = firstX;
			int firstY = 3 * ctrl1Y;
			int firstY2 = firstY;
			int firstX3 = 3 * ctrl2X;
			int firstY3 = 3 * ctrl2Y;
			// Power-basis coefficients: x3 = end - 3*ctrl2 + 3*ctrl1 - start, x2 = 3*ctrl2 -
			// 6*ctrl1 + 3*start, and x1 = 3*ctrl1 - 3*start; the same holds for y.
			int x3 = endX - firstX3 + firstX2 - startX;
			int y3 = firstY2 + (endY - firstY3) - startY;
			int x2 = firstX3 - firstX2 - firstX2 + nextX;
			int y2 = nextY2 + (firstY3 - firstY2 - firstY2);
			int x1 = firstX2 - nextX;
			int y1 = firstY2 - nextY2;
			// t runs in 12-bit fixed point, with 4096 = 1.0, in 32 steps of 128; t squared and t
			// cubed are shifted back by 12 to stay in that scale. At k = 4096 the offset is
			// x1+x2+x3 = end - start, so the last segment ends exactly at end.
			for (int k = 128; k <= 4096; k += 128) {
				if (unused != -869780602) {
					for (;;) {
						/* empty */
					}
				}
				int tSquared = k * k >> 12;
				int tCubed = tSquared * k >> 12;
				int cubicX = x3 * tCubed;
				int cubicY = y3 * tCubed;
				int quadX = x2 * tSquared;
				int quadY = y2 * tSquared;
				int linearX = x1 * k;
				int linearY = y1 * k;
				// Additive operators bind tighter than the shift, so both lines shift the whole
				// sum.
				int nextPointX = linearX + (quadX + cubicX) >> 12;
				int nextPointY = (linearY + quadY + cubicY) >> 12;
				// Each step joins the previous point to the new one, beginning at start.
				ModelOverrides.plot(prevX, prevY, startX + nextPointX, startY + nextPointY, color, 1632650099);
				prevX = startX + nextPointX;
				prevY = startY + nextPointY;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aic.af(" + ')');
		}
	}
}
