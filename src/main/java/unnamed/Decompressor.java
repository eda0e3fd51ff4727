package unnamed;

/**
 * Unpacks a container: one byte, its kind (0 stored, 2 gzip; 1, bzip2, is not read by this
 * client), an int, the length of the data, then for a packed kind an int, the unpacked length,
 * then the data.
 */
public class Decompressor {
	static final GzipInflater inflater = new GzipInflater(-1, 1000000, 1000000);

	public static byte[] decompress(byte[] container, int guard) {
		ByteStream in = new ByteStream(container);
		int kind = in.readUnsignedByte(0);
		int length = in.readInt(0);
		// The kind and length take 5 bytes ahead of the data, so a larger length cannot fit in the
		// container.
		if (length < 0 || length > container.length - 5) {
			throw new RuntimeException("container length " + length);
		}
		if (kind == 0) {
			byte[] data = new byte[length];
			in.readBytes(data, 0, length, 0);
			return data;
		}
		int size = in.readInt(0);
		// Only gzip is unpacked here. Any other packed kind, or a negative size, throws.
		if (size < 0 || kind != 2) {
			throw new RuntimeException("container kind " + kind + " size " + size);
		}
		byte[] data = new byte[size];
		// There is one shared inflater, so concurrent calls take turns on it.
		synchronized (inflater) {
			inflater.inflateInto(in, data, 0);
		}
		return data;
	}
}
