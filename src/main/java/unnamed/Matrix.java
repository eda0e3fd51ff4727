package unnamed;

/**
 * An affine transform as a 3 x 4 matrix: the rotation part m00..m22 and the translation m03, m13,
 * m23. A point p maps to (m00 px + m01 py + m02 pz + m03, ...). translate and rotate apply after
 * what the matrix already does.
 */
public class Matrix {

	float m00 = 1.0F;
	float m01;
	float m02;
	float m03;
	float m10;
	float m11 = 1.0F;
	float m12;
	float m13;
	float m20;
	float m21;
	float m22 = 1.0F;
	float m23;

	void setIdentity() {
		this.m00 = this.m11 = this.m22 = 1.0F;
		this.m01 = this.m02 = this.m03 = this.m10 = this.m12 = this.m13 = this.m20 = this.m21 = this.m23 = 0.0F;
	}

	void copyFrom(Matrix other) {
		this.m00 = other.m00;
		this.m01 = other.m01;
		this.m02 = other.m02;
		this.m03 = other.m03;
		this.m10 = other.m10;
		this.m11 = other.m11;
		this.m12 = other.m12;
		this.m13 = other.m13;
		this.m20 = other.m20;
		this.m21 = other.m21;
		this.m22 = other.m22;
		this.m23 = other.m23;
	}

	/** The transform's rotation (a unit quaternion) followed by its translation. */
	void setFromTransform(Transform transform) {
		// q must be unit length, or the rotation part also scales.
		Rotation q = transform.rotation;
		float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
		float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
		float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
		this.m00 = 1.0F - 2.0F * (yy + zz);
		this.m01 = 2.0F * (xy - wz);
		this.m02 = 2.0F * (xz + wy);
		this.m10 = 2.0F * (xy + wz);
		this.m11 = 1.0F - 2.0F * (xx + zz);
		this.m12 = 2.0F * (yz - wx);
		this.m20 = 2.0F * (xz - wy);
		this.m21 = 2.0F * (yz + wx);
		this.m22 = 1.0F - 2.0F * (xx + yy);
		// Translation goes in after rotation, so a point is rotated first, then moved.
		this.m03 = transform.position.x;
		this.m13 = transform.position.y;
		this.m23 = transform.position.z;
	}

	void translate(float x, float y, float z) {
		// Only the translation changes, so the move applies after the current transform.
		this.m03 += x;
		this.m13 += y;
		this.m23 += z;
	}

	/** Rotates by angle radians about the unit axis (x, y, z). */
	void rotate(float x, float y, float z, float angle) {
		// The axis must be unit length, or the result also scales. Example: axis (0, 0, 1) with
		// angle pi/2 sends (1, 0, 0) to (0, 1, 0).
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		float t = 1.0F - cos;
		float r00 = t * x * x + cos, r01 = t * x * y - sin * z, r02 = t * x * z + sin * y;
		float r10 = t * x * y + sin * z, r11 = t * y * y + cos, r12 = t * y * z - sin * x;
		float r20 = t * x * z - sin * y, r21 = t * y * z + sin * x, r22 = t * z * z + cos;
		// Multiplies R on the left: the rotation acts after the existing transform and also turns
		// its translation.
		float a00 = r00 * this.m00 + r01 * this.m10 + r02 * this.m20;
		float a01 = r00 * this.m01 + r01 * this.m11 + r02 * this.m21;
		float a02 = r00 * this.m02 + r01 * this.m12 + r02 * this.m22;
		float a03 = r00 * this.m03 + r01 * this.m13 + r02 * this.m23;
		float a10 = r10 * this.m00 + r11 * this.m10 + r12 * this.m20;
		float a11 = r10 * this.m01 + r11 * this.m11 + r12 * this.m21;
		float a12 = r10 * this.m02 + r11 * this.m12 + r12 * this.m22;
		float a13 = r10 * this.m03 + r11 * this.m13 + r12 * this.m23;
		float a20 = r20 * this.m00 + r21 * this.m10 + r22 * this.m20;
		float a21 = r20 * this.m01 + r21 * this.m11 + r22 * this.m21;
		float a22 = r20 * this.m02 + r21 * this.m12 + r22 * this.m22;
		float a23 = r20 * this.m03 + r21 * this.m13 + r22 * this.m23;
		// Every new value is computed before any field is written, since each one reads the old
		// fields.
		this.m00 = a00; this.m01 = a01; this.m02 = a02; this.m03 = a03;
		this.m10 = a10; this.m11 = a11; this.m12 = a12; this.m13 = a13;
		this.m20 = a20; this.m21 = a21; this.m22 = a22; this.m23 = a23;
	}
}
