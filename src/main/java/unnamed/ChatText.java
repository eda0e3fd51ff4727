package unnamed;

/**
 * Chat text as the game service sends it, the way BufferUtil.writeString writes it: the number of
 * characters (a smart), then their bytes in the client's character set compressed with the chat
 * codec (TextCompressor.instance: the Huffman codes of the "huffman" file). The chat packet puts
 * such a text over a player's head (Player.speak).
 */
public class ChatText {
	/** Reads a chat text at the buffer's offset and moves past it. */
	static String read(ByteStream buffer) {
		// length counts decoded characters, not compressed bytes; the compressed size is known
		// only after decoding.
		int length = buffer.readUnsignedSmart(0);
		byte[] bytes = new byte[length];
		// Decode the stored offset, advance it by the compressed bytes consumed, then store it
		// encoded again.
		int offset = buffer.offset * 643422169;
		offset += TextCompressor.instance.decodeSimple(buffer.data, offset, bytes, 0, length);
		buffer.offset = offset * 252131433;
		char[] text = new char[length];
		for (int index = 0; index < length; ++index) {
			// Each byte maps through the client's character set to exactly one char.
			text[index] = TextCodec.decodeChar(bytes[index], 0);
		}
		return new String(text);
	}

	/** The chat packet: u16 player index, u8 colour, u8 effect, the chat text. */
	static String readChat(BitBuffer buffer, int length) {
		int index = buffer.readUnsignedShort(0);
		int colour = buffer.readUnsignedByte(0);
		int effect = buffer.readUnsignedByte(0);
		// The decoded start offset, so the log can report how many compressed bytes the text took.
		int start = buffer.offset * 643422169;
		String text = read(buffer);
		Player player = ServerPacket.player(index);
		player.speak(text, colour, effect, (byte) 0);
		return "chat: player " + index + " (" + player.name + ") says \"" + player.message + "\" (" + (buffer.offset * 643422169 - start)
				+ " bytes compressed)";
	}
}
