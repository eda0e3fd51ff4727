package unnamed;

/**
 * A byte buffer that settings records (ObjectSettings) are read from: ints and strings in turn.
 * Counts the values read this session; the logout reset (ClientReset) starts the count again.
 */
public class Buffer extends ByteStream {
	static int valuesRead;

	Buffer(byte[] data) {
		super(data);
	}

	int readKeyed(byte guard) {
		// The count goes up before the read, so a read that throws is still counted.
		++valuesRead;
		return this.readInt(guard);
	}

	String readStringKeyed(byte guard) {
		++valuesRead;
		return this.readString(guard);
	}

	static void reset(int guard) {
		// Only the count is cleared; the buffer and its cursor stay as they are.
		valuesRead = 0;
	}
}
