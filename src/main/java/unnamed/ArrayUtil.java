/*
 * Thin pass-through wrappers: one System.arraycopy per array type, and a range fill through
 * Arrays.fill.
 */
package unnamed;

/** Array copies (overlapping ranges copy as if through a buffer) and fills. */
public class ArrayUtil {
	static void copyLongs(long[] source, int sourceStart, long[] destination, int destinationStart, int length) {
		// Out-of-range indices or a negative length throw IndexOutOfBoundsException and copy
		// nothing.
		System.arraycopy(source, sourceStart, destination, destinationStart, length);
	}

	static void copyStrings(String[] source, int sourceStart, String[] destination, int destinationStart, int length) {
		System.arraycopy(source, sourceStart, destination, destinationStart, length);
	}

	static void copyBytes(byte[] source, int sourceStart, byte[] destination, int destinationStart, int length) {
		System.arraycopy(source, sourceStart, destination, destinationStart, length);
	}

	static void copyInts(int[] source, int sourceStart, int[] destination, int destinationStart, int length) {
		System.arraycopy(source, sourceStart, destination, destinationStart, length);
	}

	static void copy(Object[] source, int sourceStart, Object[] destination, int destinationStart, int length) {
		// An element the destination's component type cannot hold throws ArrayStoreException,
		// after the elements before it are copied.
		System.arraycopy(source, sourceStart, destination, destinationStart, length);
	}

	/** Sets values[start, end) to value. */
	static void fill(int[] values, int start, int end, int value) {
		// start greater than end throws IllegalArgumentException, and a bound outside the array
		// throws ArrayIndexOutOfBoundsException; start equal to end fills nothing.
		java.util.Arrays.fill(values, start, end, value);
	}
}
