package unnamed;

/** Reads a ConfigEntry: a count (unsigned byte), then that many ints. */
public class ConfigEntryReader {
	static ConfigEntry read(ByteStream stream, int guard) {
		// The count is one unsigned byte, so there are at most 255 values.
		int[] values = new int[stream.readUnsignedByte(0)];
		for (int index = 0; index < values.length; ++index) {
			values[index] = stream.readInt(0);
		}
		return new ConfigEntry(values);
	}
}
