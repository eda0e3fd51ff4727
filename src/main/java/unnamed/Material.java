package unnamed;

/**
 * A 4x4 matrix in column order (translation in 12..14), starting as the identity.
 */
public class Material {
	final float[] values = new float[16];

	Material() {
		// Sets the diagonal (0, 5, 10, 15) to one; the other entries start at zero.
		this.values[0] = this.values[5] = this.values[10] = this.values[15] = 1.0F;
	}

	/** Makes this the perspective projection of the lens: clip w is the eye-space z. */
	void setProjection(Light light) {
		float depth = light.far - light.near;
		java.util.Arrays.fill(this.values, 0.0F);
		this.values[0] = light.focalX;
		this.values[5] = light.focalY;
		// far must differ from near, or depth is zero and the terms become infinite. Example: far
		// 100, near 1 gives 101/99 here and -200/99 in values[14].
		this.values[10] = (light.far + light.near) / depth;
		// Puts eye-space z in clip w, which gives the perspective divide.
		this.values[11] = 1.0F;
		this.values[14] = -2.0F * light.far * light.near / depth;
	}

	/** Sets this to first times second (second is applied first). */
	void multiply(Material first, Material second) {
		// Results go to a scratch array first, so this may also be first or second.
		float[] result = new float[16];
		for (int column = 0; column < 4; column++) {
			for (int row = 0; row < 4; row++) {
				float sum = 0.0F;
				for (int k = 0; k < 4; k++) {
					sum += first.values[k * 4 + row] * second.values[column * 4 + k];
				}
				result[column * 4 + row] = sum;
			}
		}
		System.arraycopy(result, 0, this.values, 0, 16);
	}
}
