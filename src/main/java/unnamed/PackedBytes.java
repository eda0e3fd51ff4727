package unnamed;

import java.nio.ByteBuffer;

public class PackedBytes {
	/** The bytes held by NodeTable.pack's holder (a byte[] or a ByteBuffer); copy gives a new array. */
	static byte[] unpack(Object packed, boolean copy, byte guard) {
		if (packed instanceof byte[]) {
			byte[] bytes = (byte[]) packed;
			return copy ? bytes.clone() : bytes;
		}
		// A duplicate is used so the caller's buffer keeps its position.
		ByteBuffer buffer = ((ByteBuffer) packed).duplicate();
		buffer.position(0);
		// This path always makes a new array, whatever copy says.
		byte[] bytes = new byte[buffer.capacity()];
		buffer.get(bytes);
		return bytes;
	}
}
