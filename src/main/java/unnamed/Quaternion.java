package unnamed;

/** A quaternion (x, y, z imaginary, w real), handed out from a pool and given back with release. */
public class Quaternion {
	static Quaternion[] pool = new Quaternion[0];
	static int poolSize;

	float x;
	float y;
	float z;
	float w;

	static Quaternion of(float x, float y, float z, float w) {
		Quaternion quaternion;
		synchronized (Quaternion.class) {
			// Reuses a released quaternion when the pool has one, and makes a new one otherwise.
			quaternion = poolSize == 0 ? new Quaternion() : pool[--poolSize];
		}
		quaternion.x = x;
		quaternion.y = y;
		quaternion.z = z;
		quaternion.w = w;
		return quaternion;
	}

	static Quaternion conjugate(Quaternion quaternion) {
		return of(-quaternion.x, -quaternion.y, -quaternion.z, quaternion.w);
	}

	/** The product first * second, a new quaternion. */
	static Quaternion multiply(Quaternion first, Quaternion second) {
		// Copies first, so first itself is not changed.
		Quaternion product = of(first.x, first.y, first.z, first.w);
		product.applyTo(second);
		return product;
	}

	/** Multiplies this by other on the right, in place. */
	void applyTo(Quaternion other) {
		// New x, y and z are held in temporaries because w, computed after them, still needs the
		// old values.
		float x = this.w * other.x + this.x * other.w + this.y * other.z - this.z * other.y;
		float y = this.w * other.y - this.x * other.z + this.y * other.w + this.z * other.x;
		float z = this.w * other.z + this.x * other.y - this.y * other.x + this.z * other.w;
		this.w = this.w * other.w - this.x * other.x - this.y * other.y - this.z * other.z;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * After release the caller must not use this quaternion: of may hand it out again with new
	 * values.
	 */
	void release() {
		synchronized (Quaternion.class) {
			if (poolSize == pool.length) {
				// Grows to twice the size plus 8: 0, then 8, 24, 56.
				pool = java.util.Arrays.copyOf(pool, poolSize * 2 + 8);
			}
			pool[poolSize++] = this;
		}
	}
}
