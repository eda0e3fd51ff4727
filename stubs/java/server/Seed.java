package server;

import java.util.Arrays;

/**
 * Stand-in server data: the little that every start needs, put before the data classes of
 * package server.data (which may replace it with fuller data of their own).
 * - archive 14 (the texture archive), group "huffman", its file without a name: the chat text
 *   codec's code lengths, one byte for each of the 256 byte values; 8 bits each is a complete
 *   canonical code;
 * - archive 2 (the loading-screen archive), group 0 file 0: the loading-screen index, a byte
 *   count of screens: none.
 */
final class Seed {
	static void addTo(CacheStore store) {
		byte[] lengths = new byte[256];
		Arrays.fill(lengths, (byte) 8);
		store.put(14, 0, "huffman", 0, null, lengths);
		store.put(2, 0, 0, new DataWriter().writeByte(0).toByteArray());
	}
}
