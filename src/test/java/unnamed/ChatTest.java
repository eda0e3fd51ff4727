/*
 * Checks the client's chat text path against the server's code. A Huffman codec built from the
 * server's code lengths is installed before each test. Text must come back unchanged through
 * BufferUtil.writeString and ChatText.read, and a chat packet compressed by Chat.compress must
 * become the named player's message. A friend request must be queued past 200 entries with the
 * extended limit on, and text with an uncoded byte must fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import server.DataWriter;
import server.data.ChatData;
import server.game.Chat;

/** Chat text: the client's Huffman codec (HuffmanCodec) with the stand-in's code lengths, and the chat packet. */
public class ChatTest {
	/**
	 * Runs before each test, so a codec swapped in by one test does not carry into the next.
	 */
	@Before
	public void installTheCodec() {
		EventDispatcher.start(new HuffmanCodec(ChatData.codeLengths()), (byte) 0);
	}

	/**
	 * Writes into a 100-byte stream and rewinds the offset to 0 before reading, since writing
	 * leaves it past the encoded text.
	 */
	static String roundTrip(String text) {
		ByteStream buffer = new ByteStream(100);
		BufferUtil.writeString(buffer, text, (byte) 0);
		buffer.offset = 0;
		return ChatText.read(buffer);
	}

	@Test
	public void theChatPacketPutsTheTextOverThePlayersHead() {
		client.world = new Scene(new GameContext(104, 104), new TileLoader(null), 104, 104);
		byte[] text = "Hi Bob".getBytes(ByteStream.CHARSET);
		// Body: player index 2, two zero bytes, the uncompressed length as a smart, then the
		// server's compressed bytes.
		byte[] body = new DataWriter().writeShort(2).writeByte(0).writeByte(0).writeSmart(text.length)
				.writeBytes(Chat.compress(ChatData.codeLengths(), text)).toByteArray();
		BitBuffer buffer = new BitBuffer(body.length);
		System.arraycopy(body, 0, buffer.data, 0, body.length);
		ServerPacket.PLAYER_CHAT.handler.handle(buffer, body.length);
		assertEquals("Hi Bob", client.players[2].message);
		assertEquals("the whole body read", body.length, buffer.offset * 643422169);
	}

	@Test
	public void theExtendedLimitLetsAFriendBeAddedPast200() {
		for (int index = 0; index < 200; ++index) {
			client.listEntries[index] = new PlayerEntry();
			client.listEntries[index].name = "friend " + index;
		}
		client.listSize = 200 * -1811457793;
		client.extendedLimit = true;
		Config.localPlayer = new Player(new GameContext(104, 104));
		Config.localPlayer.name = "me";
		// The request is written through the connection's out cipher, so one has to be set.
		client.connection.outCipher = new Cipher(new int[4]);
		try {
			ModelHolder2.addFriend("Bob", -846169401);
			assertTrue("the request is queued", client.connection.outBuffer.offset * 643422169 > 0);
		} finally {
			Arrays.fill(client.listEntries, null);
			client.listSize = 0;
			client.extendedLimit = false;
			Config.localPlayer = null;
			client.connection.reset(0);
		}
	}

	@Test
	public void textEncodesAndDecodesBack() {
		String text = "Hello, world! Gr\u00fc\u00dfe aus K\u00f6ln: 100% \u20ac";
		assertEquals(text, roundTrip(text));
		ByteStream buffer = new ByteStream(100);
		int written = BufferUtil.writeString(buffer, "the cat sat on the mat", (byte) 0);
		assertTrue("compressed: " + written + " bytes for 22 characters", written < 22);
	}

	@Test
	public void aByteWithoutACodeCannotBeSent() {
		byte[] lengths = ChatData.codeLengths();
		// Bytes 128 to 255 get no code at all, and space is given a 4-bit length before a codec is
		// built from these lengths.
		Arrays.fill(lengths, 128, 256, (byte) 0);
		lengths[' '] = 4;
		EventDispatcher.start(new HuffmanCodec(lengths), (byte) 0);
		assertEquals("plain text still goes", "a b", roundTrip("a b"));
		try {
			roundTrip("caf\u00e9");
			fail("\u00e9 (233) has no code");
		} catch (RuntimeException expected) {
			assertTrue(ErrorWrapper.describe(expected), ErrorWrapper.describe(expected).contains("233"));
		}
	}
}
