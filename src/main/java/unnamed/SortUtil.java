/*
 * Sorts keys and the parallel indices together, bottom-up, by merging ever wider runs through two
 * scratch arrays.
 */
package unnamed;

/** Sorts keys in natural order, moving the parallel indices with them (a stable merge sort). */
public class SortUtil {
	static void sort(String[] keys, int[] indices, byte guard) {
		String[] keyBuffer = new String[keys.length];
		int[] indexBuffer = new int[keys.length];
		// Runs of width 1, 2, 4… are merged; an array of 0 or 1 keys is left as it is.
		for (int width = 1; width < keys.length; width *= 2) {
			// A tail with no right run is skipped: with 5 keys and width 1, starts are 0 and 2,
			// and key 4 stays.
			for (int start = 0; start < keys.length - width; start += 2 * width) {
				int middle = start + width;
				int end = Math.min(start + 2 * width, keys.length);
				int left = start;
				int right = middle;
				for (int out = start; out < end; ++out) {
					// Ties take the left key, which keeps equal keys in their order.
					if (right >= end || left < middle && keys[left].compareTo(keys[right]) <= 0) {
						keyBuffer[out] = keys[left];
						indexBuffer[out] = indices[left++];
					} else {
						keyBuffer[out] = keys[right];
						indexBuffer[out] = indices[right++];
					}
				}
				// Copies the merged span back before the next pair is merged.
				System.arraycopy(keyBuffer, start, keys, start, end - start);
				System.arraycopy(indexBuffer, start, indices, start, end - start);
			}
		}
	}
}
