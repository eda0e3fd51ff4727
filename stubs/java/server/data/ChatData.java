package server.data;

import java.util.Arrays;

import server.CacheStore;

/**
 * Stand-in server data: the chat text codec's table, made by the project. Archive 14, group
 * "huffman", its one file without a name (in place of the seed's table, where every byte has 8
 * bits): the code length in bits of each of the 256 byte values (windows-1252), a complete prefix
 * code: 5 bits for the 16 most frequent characters of English chat (space and the letters
 * "etaoinshrdlucmw"), 8 bits for the next 16, 9 bits for every other byte.
 */
public class ChatData {
	static final String FREQUENT = " etaoinshrdlucmw";
	static final String COMMON = "fgypbvk.,!?'ETAI";

	/** The code length of each byte value. */
	public static byte[] codeLengths() {
		byte[] lengths = new byte[256];
		Arrays.fill(lengths, (byte) 9);
		for (char c : FREQUENT.toCharArray()) {
			lengths[c] = 5;
		}
		for (char c : COMMON.toCharArray()) {
			lengths[c] = 8;
		}
		return lengths;
	}

	public static void addTo(CacheStore store) {
		store.put(14, 0, "huffman", 0, null, codeLengths());
	}
}
