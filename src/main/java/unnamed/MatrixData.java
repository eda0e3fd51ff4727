package unnamed;

/**
 * A transform staged for upload as 16 floats in column order (translation in 12..14): set copies
 * a Matrix in, and the to* methods lay it out as a shader uniform wants it (a whole 4x4, its first
 * two rows as four vec2, or its upper 3x3).
 */
public class MatrixData {
	final float[] values = new float[16];

	/** Copies the 3x4 transform in; the bottom row is 0, 0, 0, 1. */
	void set(Matrix matrix) {
		float[] rows = {matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13,
				matrix.m20, matrix.m21, matrix.m22, matrix.m23};
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 4; column++) {
				// Row order to column order: m03 lands at values[12] and m10 at values[1].
				this.values[column * 4 + row] = rows[row * 4 + column];
			}
		}
		// The bottom row is rewritten each time, so nothing from an earlier use stays there.
		this.values[3] = this.values[7] = this.values[11] = 0.0F;
		this.values[15] = 1.0F;
	}

	float[] toMatrix4(float[] out) {
		// out needs room for 16 floats.
		System.arraycopy(this.values, 0, out, 0, 16);
		return out;
	}

	float[] toMatrix4x2(float[] out) {
		for (int column = 0; column < 4; column++) {
			// Takes rows 0 and 1 of all four columns, translation included; out needs 8 floats.
			out[column * 2] = this.values[column * 4];
			out[column * 2 + 1] = this.values[column * 4 + 1];
		}
		return out;
	}

	float[] toMatrix3(float[] out) {
		for (int column = 0; column < 3; column++) {
			for (int row = 0; row < 3; row++) {
				// Drops the translation and the bottom row; out needs 9 floats.
				out[column * 3 + row] = this.values[column * 4 + row];
			}
		}
		return out;
	}
}
