package unnamed;

import java.nio.ByteBuffer;

public class PackedData {
	/** A copy of length bytes from start of NodeTable.pack's holder (a byte[] or a ByteBuffer). */
	static byte[] slice(Object packed, int start, int length, int guard) {
		// A range past the end of the data throws rather than returning fewer bytes.
		byte[] bytes = new byte[length];
		if (packed instanceof byte[]) {
			System.arraycopy((byte[]) packed, start, bytes, 0, length);
		} else {
			// A duplicate is used so the caller's buffer keeps its position.
			ByteBuffer buffer = ((ByteBuffer) packed).duplicate();
			buffer.position(start);
			buffer.get(bytes);
		}
		return bytes;
	}
}
