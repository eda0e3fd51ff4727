package server.game;

import java.nio.charset.Charset;

import server.DataWriter;
import server.GameSession;
import server.data.ChatData;

/**
 * Stand-in content of the game service: after a login the other player of the arrival (index 2)
 * says a chat line (the client's PLAYER_CHAT packet, opcode 9: u16 player index, u8 colour, u8
 * effect, then the text: its length as a smart and its windows-1252 bytes compressed with the chat
 * codec). compress gives out the codes of server.data.ChatData's code lengths the way the client's
 * HuffmanCodec does: byte values in order, each the next free code of its length (shorter lengths
 * that share its prefix step past it); bits are written from the highest.
 */
public class Chat {
	static final int PLAYER_CHAT = 9;
	static final String LINE = "Welcome to the stand-in world - drag the box!";

	public static void afterLogin(GameSession session) {
		byte[] text = LINE.getBytes(Charset.forName("windows-1252"));
		session.sendPacket(PLAYER_CHAT, new DataWriter().writeShort(2).writeByte(0).writeByte(0).writeSmart(text.length)
				.writeBytes(compress(ChatData.codeLengths(), text)).toByteArray());
	}

	/** The text's bytes compressed with the codes of the lengths (the last byte padded with 0 bits). */
	public static byte[] compress(byte[] lengths, byte[] text) {
		int[] codes = codes(lengths);
		int bits = 0;
		for (byte b : text) {
			bits += lengths[b & 255];
		}
		byte[] out = new byte[(bits + 7) / 8];
		int at = 0;
		for (byte b : text) {
			int symbol = b & 255;
			for (int bit = 0; bit < lengths[symbol]; ++bit, ++at) {
				if ((codes[symbol] & Integer.MIN_VALUE >>> bit) != 0) {
					out[at >> 3] |= 128 >> (at & 7);
				}
			}
		}
		return out;
	}

	/** The code of each byte value, left-aligned in an int, as the client's HuffmanCodec gives them out. */
	static int[] codes(byte[] lengths) {
		int[] codes = new int[lengths.length];
		int[] next = new int[33];
		for (int symbol = 0; symbol < lengths.length; ++symbol) {
			int length = lengths[symbol];
			if (length == 0) {
				continue;
			}
			int bit = 1 << 32 - length;
			int code = next[length];
			codes[symbol] = code;
			int following;
			if ((code & bit) == 0) {
				following = code | bit;
				for (int level = length - 1; level >= 1; --level) {
					if (next[level] != code) {
						break;
					}
					int levelBit = 1 << 32 - level;
					if ((next[level] & levelBit) != 0) {
						next[level] = next[level - 1];
						break;
					}
					next[level] |= levelBit;
				}
			} else {
				following = next[length - 1];
			}
			next[length] = following;
			for (int level = length + 1; level <= 32; ++level) {
				if (next[level] == code) {
					next[level] = following;
				}
			}
		}
		return codes;
	}
}
