/*
 * Holds a cached value only through a SoftReference, so the garbage collector may clear it under
 * memory pressure, after which each of the four getters returns null. isSoft, isRetained and
 * isAvailable report true whether or not the value is still present.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftCache extends Cache {
    SoftReference softRef;

    @Override
    Object peek() {
        return this.softRef.get();
    }

    @Override
    Object fetch(short check) {
        try {
            return this.softRef.get();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ala.t(" + ')');
        }
    }

    @Override
    boolean isAvailable(byte check) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ala.r(" + ')');
        }
    }

    @Override
    Object getValue() {
        return this.softRef.get();
    }

    @Override
    boolean isRetained() {
        return true;
    }

    @Override
    Object getCached() {
        return this.softRef.get();
    }

    /**
     * The size goes to the parent Cache; the value itself is held only softly.
     */
    SoftCache(Object value, int size) {
        super(size);
        try {
            this.softRef = new SoftReference(value);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ala.<init>(" + ')');
        }
    }

    @Override
    boolean isSoft() {
        return true;
    }
}
