/*
 * Static helpers that compare two byte rows over the span where their index ranges overlap, load a
 * file from an Archive into a ByteResource, and recycle an ObjectNode for a slot. None of the
 * methods reads the static fields. Each method rethrows any RuntimeException through
 * ErrorWrapper.wrap, with a short tag naming that method.
 */
package unnamed;

public class ArchiveLoader2 {
	public static final int LAYER_COUNT = 4;
	public static Archive fileStore;

	ArchiveLoader2() throws Throwable {
		try {
			// Construction always ends here: an Error is not a RuntimeException, so the handler
			// below does not catch it and no instance can be created.
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rg.<init>(").append(')').toString());
		}
	}

	static int findMinDelta(byte[][] secondRows, byte[][] firstRows, int[] starts, byte[] limits, int[] lengths, int first, int second, int guard) {
		try {
			// Row i covers positions starts[i] up to starts[i] + lengths[i], exclusive; note that
			// secondRows is the first parameter and is indexed by second.
			int firstStart = starts[first];
			int firstEnd = lengths[first] + firstStart;
			int secondStart = starts[second];
			int secondEnd = secondStart + lengths[second];
			int overlapStart = firstStart;
			if (secondStart > firstStart) {
				if (guard >= 432752903) {
					throw new IllegalStateException();
				}
				overlapStart = secondStart;
			}
			int overlapEnd = firstEnd;
			if (secondEnd < firstEnd) {
				if (guard >= 432752903) {
					throw new IllegalStateException();
				}
				overlapEnd = secondEnd;
			}
			// Limits are read unsigned (0..255) while row bytes are signed, so each sum ranges
			// from -256 to 254; with no overlap the loop is skipped and the smaller limit alone
			// decides the result.
			int minimum = limits[first] & 255;
			if ((limits[second] & 255) < minimum) {
				if (guard >= 432752903) {
					while (true) {}
				}
				minimum = limits[second] & 255;
			}
			byte[] firstRow = firstRows[first];
			byte[] secondRow = secondRows[second];
			// The overlap is the larger start up to the smaller end: first 2..6 and second 4..9
			// give 4..6, read from index 2 of the first row and index 0 of the second.
			int firstIndex = overlapStart - firstStart;
			int secondIndex = overlapStart - secondStart;
			for (int position = overlapStart; position < overlapEnd; ++position) {
				if (guard >= 432752903) {
					throw new IllegalStateException();
				}
				int sum = firstRow[firstIndex++] + secondRow[secondIndex++];
				if (sum < minimum) {
					if (guard >= 432752903) {
						while (true) {}
					}
					minimum = sum;
				}
			}
			// Negated, so a minimum of -5 returns 5 and a minimum limit of 10 with no lower sum
			// returns -10.
			return -minimum;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rg.j(").append(')').toString());
		}
	}

	static ByteResource loadArchive(Archive archive, int fileId, int guard) {
		try {
			byte[] data = archive.loadFile(fileId, 43410588);
			// A null from loadFile is passed on as null instead of being wrapped.
			if (null == data) {
				return null;
			} else {
				return new ByteResource(data);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rg.t(").append(')').toString());
		}
	}

	public static void clearSlot(int slot, byte guard) {
		try {
			// Fetches the node keyed by 1 and this slot through getOrCreate and hands it straight
			// to recycleToPool.
			ObjectNode.getOrCreate(1, slot).recycleToPool(-491963721);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rg.l(").append(')').toString());
		}
	}

}
