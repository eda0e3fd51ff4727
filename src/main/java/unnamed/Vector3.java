package unnamed;

/**
 * Mutable float 3-vector with in-place arithmetic, matrix and quaternion transforms, and a static
 * pool shared by every instance. The obtain methods pop a vector from the pool and overwrite it,
 * or allocate one when the pool is empty; release and recycle push a vector back while room
 * remains. setPoolSize and resetPool replace the pool array and drop everything pooled, so they
 * set the pool's capacity for later calls. Many methods repeat another's body under a different
 * name.
 */
public class Vector3 {
    static {
        new Vector3(0.0f, 0.0f, 0.0f);
    }

    /**
     * Count of pooled vectors; entries at indices below it are the ones available for reuse.
     */
    static int poolSize;
    /**
     * Starts empty with capacity 0, so nothing is pooled until a pool size is set.
     */
    static Vector3[] pool = new Vector3[0];
    static int poolCapacity;
    public float x;
    public float y;
    public float z;

    /**
     * Applies only the 3x3 part of the matrix, ignoring m03, m13 and m23; the old components are
     * copied first so each new one uses unchanged inputs.
     */
    public final void rotateInPlace(Matrix matrix) {
        float nx = this.x;
        float ny = this.y;
        float nz = this.z;
        this.x = matrix.m00 * nx + matrix.m01 * ny + matrix.m02 * nz;
        this.y = matrix.m10 * nx + matrix.m11 * ny + matrix.m12 * nz;
        this.z = matrix.m20 * nx + matrix.m21 * ny + matrix.m22 * nz;
    }

    /**
     * Reuses the most recently released vector when one is pooled; the caller owns the result
     * until it is released.
     */
    public static Vector3 obtain(float x, float y, float z) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    public static Vector3 obtainCopy(Vector3 vector) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(vector);
            } else {
                pool[--poolSize].copyFrom(vector);
                return pool[poolSize];
            }
        }
    }

    /**
     * Keeps one slot free: the vector is pooled only while poolSize is below capacity minus 1, so
     * capacity 0 or 1 pools nothing and extra vectors are left to the garbage collector.
     */
    public void release() {
        synchronized (pool) {
            if (poolSize < poolCapacity - 1) {
                // A vector must be released once and not used afterwards; releasing it twice
                // stores it twice, and two later obtains would return the same object.
                pool[poolSize++] = this;
            }
        }
    }

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    Vector3(Vector3 vector) {
        this.x = vector.x;
        this.y = vector.y;
        this.z = vector.z;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void copyFrom(Vector3 vector) {
        this.set(vector.x, vector.y, vector.z);
    }

    final void negate() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    /**
     * Applies the full affine matrix including the translation column: the identity with m03 set
     * to 5 maps 1, 2, 3 to 6, 2, 3.
     */
    public final void transform(Matrix matrix) {
        float nx = this.x;
        float ny = this.y;
        float nz = this.z;
        this.x = matrix.m00 * nx + matrix.m01 * ny + matrix.m02 * nz + matrix.m03;
        this.y = matrix.m10 * nx + matrix.m11 * ny + matrix.m12 * nz + matrix.m13;
        this.z = matrix.m20 * nx + matrix.m21 * ny + matrix.m22 * nz + matrix.m23;
    }

    final void subtract(Vector3 vector) {
        this.x -= vector.x;
        this.y -= vector.y;
        this.z -= vector.z;
    }

    public final void subtractFloats(float dx, float dy, float dz) {
        this.x -= dx;
        this.y -= dy;
        this.z -= dz;
    }

    /**
     * Euclidean length; 3, 4, 0 gives 5.
     */
    public final float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public void setTo(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final float magnitude() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Wraps the vector as a quaternion with zero w, multiplies the conjugate of the given
     * quaternion by it and calls applyTo with that quaternion, then takes the x, y, z of the
     * product.
     */
    final void applyRotation(Quaternion quaternion) {
        Quaternion wrapper = Quaternion.of(this.x, this.y, this.z, 0.0f);
        Quaternion conjugate = Quaternion.conjugate(quaternion);
        Quaternion product = Quaternion.multiply(conjugate, wrapper);

        product.applyTo(quaternion);
        this.set(product.x, product.y, product.z);
        // The three temporary quaternions go back to their own pool once their values have been
        // copied.
        wrapper.release();
        conjugate.release();
        product.release();
    }

    public void assign(Vector3 vector2) {
        this.set(vector2.x, vector2.y, vector2.z);
    }

    public static Vector3 obtainClone(Vector3 vector2) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(vector2);
            } else {
                pool[--poolSize].copyFrom(vector2);
                return pool[poolSize];
            }
        }
    }

    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }

    public final void transformPoint(Matrix matrix2) {
        float nx = this.x;
        float ny = this.y;
        float nz = this.z;
        this.x = matrix2.m00 * nx + matrix2.m01 * ny + matrix2.m02 * nz + matrix2.m03;
        this.y = matrix2.m10 * nx + matrix2.m11 * ny + matrix2.m12 * nz + matrix2.m13;
        this.z = matrix2.m20 * nx + matrix2.m21 * ny + matrix2.m22 * nz + matrix2.m23;
    }

    public String describe() {
        return x + ", " + y + ", " + z;
    }

    public String format() {
        return x + ", " + y + ", " + z;
    }

    final void applyRotationAlt(Quaternion quaternion2) {
        Quaternion wrapper = Quaternion.of(this.x, this.y, this.z, 0.0f);
        Quaternion conjugate = Quaternion.conjugate(quaternion2);
        Quaternion product = Quaternion.multiply(conjugate, wrapper);

        product.applyTo(quaternion2);
        this.set(product.x, product.y, product.z);
        wrapper.release();
        conjugate.release();
        product.release();
    }

    /**
     * Same 3x3 rotation as rotateInPlace, with no translation.
     */
    public final void rotateBy(Matrix matrix) {
        float nx = this.x;
        float ny = this.y;
        float nz = this.z;
        this.x = matrix.m00 * nx + matrix.m01 * ny + matrix.m02 * nz;
        this.y = matrix.m10 * nx + matrix.m11 * ny + matrix.m12 * nz;
        this.z = matrix.m20 * nx + matrix.m21 * ny + matrix.m22 * nz;
    }

    public static Vector3 obtainFromFloats(float x, float y, float z) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    public static Vector3 obtainDuplicate(Vector3 vector2) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(vector2);
            } else {
                pool[--poolSize].copyFrom(vector2);
                return pool[poolSize];
            }
        }
    }

    public static Vector3 obtainClone2(Vector3 vector2) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(vector2);
            } else {
                pool[--poolSize].copyFrom(vector2);
                return pool[poolSize];
            }
        }
    }

    public final void subtractComponents(float dx, float dy, float dz) {
        this.x -= dx;
        this.y -= dy;
        this.z -= dz;
    }

    /**
     * Replaces the array instead of resizing it, so every pooled vector is dropped and the count
     * restarts at 0.
     */
    public static void setPoolSize(int capacity) {
        poolCapacity = capacity;
        pool = new Vector3[capacity];
        poolSize = 0;
    }

    public void assignFloats(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void resetPool(int capacity) {
        poolCapacity = capacity;
        pool = new Vector3[capacity];
        poolSize = 0;
    }

    /**
     * Returns a newly obtained vector holding the first argument minus the second; neither
     * argument is changed, and the result can be returned with release.
     */
    public final static Vector3 difference(Vector3 difference, Vector3 result) {
        difference = obtainCopy(difference);
        difference.subtract(result);
        return difference;
    }

    public void setFromVector(Vector3 vector2) {
        this.set(vector2.x, vector2.y, vector2.z);
    }

    public void assignFrom(Vector3 vector2) {
        this.set(vector2.x, vector2.y, vector2.z);
    }

    final void flipSign() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    final void invertAll() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    public String describeText() {
        return x + ", " + y + ", " + z;
    }

    final void add(Vector3 vector) {
        this.x += vector.x;
        this.y += vector.y;
        this.z += vector.z;
    }

    final void subtractVector(Vector3 vector2) {
        this.x -= vector2.x;
        this.y -= vector2.y;
        this.z -= vector2.z;
    }

    public final void subtractXyz(float dx, float dy, float dz) {
        this.x -= dx;
        this.y -= dy;
        this.z -= dz;
    }

    public final void subtractValues(float dx, float dy, float dz) {
        this.x -= dx;
        this.y -= dy;
        this.z -= dz;
    }

    public final float norm() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public static final Vector3 differenceNew(Vector3 differenceNew, Vector3 result) {
        differenceNew = obtainCopy(differenceNew);
        differenceNew.subtract(result);
        return differenceNew;
    }

    public static final Vector3 differenceClone(Vector3 differenceClone, Vector3 result) {
        differenceClone = obtainCopy(differenceClone);
        differenceClone.subtract(result);
        return differenceClone;
    }

    /**
     * Plain dot product; no normalisation, so it also scales with both lengths.
     */
    public final float dotProduct(Vector3 vector2) {
        return this.x * vector2.x + this.y * vector2.y + this.z * vector2.z;
    }

    public final float innerProduct(Vector3 vector2) {
        return this.x * vector2.x + this.y * vector2.y + this.z * vector2.z;
    }

    public final float size() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public static Vector3 obtainPooled(float x, float y, float z) {
        synchronized (pool) {
            if (poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    public final float lengthCalc() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public final void rotate(Matrix matrix2) {
        float nx = this.x;
        float ny = this.y;
        float nz = this.z;
        this.x = matrix2.m00 * nx + matrix2.m01 * ny + matrix2.m02 * nz;
        this.y = matrix2.m10 * nx + matrix2.m11 * ny + matrix2.m12 * nz;
        this.z = matrix2.m20 * nx + matrix2.m21 * ny + matrix2.m22 * nz;
    }

    public final float magnitudeAlt() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    final void reverse() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    /**
     * Same affine transform as transform, translation included.
     */
    public final void transformAffine(Matrix matrix2) {
        float nx = this.x;
        float ny = this.y;
        float nz = this.z;
        this.x = matrix2.m00 * nx + matrix2.m01 * ny + matrix2.m02 * nz + matrix2.m03;
        this.y = matrix2.m10 * nx + matrix2.m11 * ny + matrix2.m12 * nz + matrix2.m13;
        this.z = matrix2.m20 * nx + matrix2.m21 * ny + matrix2.m22 * nz + matrix2.m23;
    }

    public final float dot(Vector3 vector2) {
        return this.x * vector2.x + this.y * vector2.y + this.z * vector2.z;
    }

    final void addVector(Vector3 vector2) {
        this.x += vector2.x;
        this.y += vector2.y;
        this.z += vector2.z;
    }

    /**
     * Same rule as release: one pool slot is always kept empty.
     */
    public void recycle() {
        synchronized (pool) {
            if (poolSize < poolCapacity - 1) {
                pool[poolSize++] = this;
            }
        }
    }
}
