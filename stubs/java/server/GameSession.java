package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;

/**
 * Stand-in for the maker's game service: one logged-in connection (GameService makes it after a good
 * login). sendPacket frames a packet the way the client's incoming-packet dispatch reads it (see
 * the table below); the session's reader takes the client's packets (keep-alives, the per-tick
 * updates) and logs them.
 *
 * Server to client, each packet: the opcode, ciphered with the session's out cipher (ISAAC keyed
 * with the login seeds + 50: each byte plus the next key), as a smart (below 128 one byte; else two
 * bytes, opcode + 32768 big-endian, each ciphered); the body's length, u16 big-endian, plain; the
 * body. The opcodes the client's dispatch knows (unnamed.ServerPacket, which says the same), bodies
 * big-endian as DataWriter writes them:
 *   0 SCENE: u16 local player index, u16 and u16 world x and y of the scene's tile 0,0, u8 plane
 *     (the scene is 104 by 104 tiles; send it first: the others need it).
 *   1 ZONE_UPDATE: u8 and u8 scene x and y of the zone (8 by 8 tiles), then zone updates to the
 *     end: each a u8 id and its body as the client's RegionData.dispatchMenuAction reads it (ids:
 *     0 LOC_ADD, 1 LOC_DEL, 2 LOC_CUSTOMISED, 3 LOC_ANIM, 4 LOC_TYPE_UPDATE, 5 OBJ_ADD, 6
 *     OBJ_ADD_PRIVATE, 7 OBJ_DEL, 8 OBJ_COUNT, 9 MAP_PROJECTILE, 10 MAP_PROJECTILE_EXTENDED, 11
 *     MAP_ANIM, 12 AREA_SOUND, 13 AREA_SOUND_EXTENDED, 14 MAP_TEXT).
 *   2 PLAYER_APPEARANCE: u16 player index, then the appearance block (Player.readUpdateFull).
 *   3 PLAYER_MOVE: u16 player index, u8 and u8 scene x and y, u8 move type (0 teleport, 1 walk,
 *     2 run).
 *   4 PLAYER_SAY: u16 player index, u8 colour, u8 effect, string text (overhead text).
 *   5 INVENTORY: u16 inventory id, u8 1 for the alternate set, u16 slot count, then each slot's
 *     u16 item id + 1 (0: empty) and u8 amount (255: an int amount follows).
 *   6 SETTINGS_RECORD: the settings record in full (RecordStore.load's format).
 *   7 SETTINGS_DELTA: changes to it, each a u8 kind and its body, then 0 (1 add an entry, 2
 *     remove an extra name, 3 set a long value, 4 set the options).
 *   8 OPEN_INTERFACE: u16 interface id: the interface to show as the root.
 *   9 PLAYER_CHAT: u16 player index, u8 colour, u8 effect, the chat text: a smart, its length, then
 *     its windows-1252 bytes compressed with the chat codec (the Huffman code lengths of the
 *     "huffman" file, codes given out as the client's HuffmanCodec does) (overhead text).
 * Another issue's packet takes a free opcode (10 up), added to the client's ServerPacket with its
 * handler.
 *
 * Client to server, each packet: the opcode (one byte, ciphered with the session's in cipher,
 * ISAAC keyed with the seeds) and a body whose length the kind gives (bodyLength); the reader logs
 * each. An opcode it does not know ends the reading (the connection closes).
 */
public class GameSession {
	final Socket socket;
	final DataInputStream in;
	final OutputStream out;
	final Isaac outCipher;
	final Isaac inCipher;
	final String account;

	GameSession(Socket socket, DataInputStream in, OutputStream out, int[] seeds, String account) {
		this.socket = socket;
		this.in = in;
		this.out = out;
		int[] serverSeeds = new int[4];
		for (int i = 0; i < 4; ++i) {
			serverSeeds[i] = seeds[i] + 50;
		}
		this.outCipher = new Isaac(serverSeeds);
		this.inCipher = new Isaac(seeds);
		this.account = account;
	}

	/** The account that logged in on this connection. */
	public String getAccount() {
		return this.account;
	}

	/** The client's packets, as the client's Network kinds and their senders write them. */
	static final String[] CLIENT_PACKETS = {"keep-alive", "credentials", "name", "value", null, null, null, null, "menu action",
			"input events", "camera", "flag", "init", null, null, null, null, null, null, null, null, null, "drop"};

	/** The body's length of a client packet of the kind (reading a length it carries), or -1 for an unknown kind. */
	static int bodyLength(int opcode, DataInputStream in) throws IOException {
		switch (opcode) {
			case 0: return 0; // keep-alive (ObjectDef.sendKeepAlives)
			case 1: case 2: return in.readUnsignedShort(); // credentials, name (Window): u16 length, XTEA-enciphered body
			case 3: return 1; // value (Window.sendIntPacket)
			case 8: return 24; // menu action (MenuActions.invoke): u16 action, u16 id, i64 key, int, int, u16 x, u16 y
			case 9: return in.readUnsignedByte(); // input events (DataStore.sendUpdates): u8 the body's length (4 an event), each u8 id and u24 ms since the last
			case 10: return 4; // camera: u16 x, u16 y
			case 11: return 1; // flag
			case 12: return in.readUnsignedByte(); // init: u8 length, the bytes
			case 22: return 12; // drop (PlayerActions.handleDrop): the dragged component's int id and u16 slot, then the target's
			default: return -1;
		}
	}

	/** Reads the client's packets and logs each, until the connection closes or a kind is unknown. */
	void readPackets() throws IOException {
		for (;;) {
			int first = this.in.read();
			if (first < 0) {
				System.out.println("game: " + this.account + " disconnected");
				return;
			}
			int opcode = first - this.inCipher.nextKey() & 255;
			int length = bodyLength(opcode, this.in);
			if (length < 0) {
				System.out.println("game: " + this.account + " sent packet " + opcode + " of unknown length: closing");
				return;
			}
			byte[] body = new byte[length];
			this.in.readFully(body);
			String name = opcode < CLIENT_PACKETS.length ? CLIENT_PACKETS[opcode] : null;
			System.out.println("game: " + this.account + " sent " + name + " (" + opcode + "), " + length + " bytes" + describe(opcode, body));
		}
	}

	/** What a menu action, the input events or a drop say, for the log; "" for other kinds. */
	static String describe(int opcode, byte[] body) {
		java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(body);
		StringBuilder text = new StringBuilder();
		if (opcode == 8) {
			text.append(": action ").append(in.getShort() & 0xffff).append(" id ").append(in.getShort() & 0xffff).append(" key ")
					.append(in.getLong()).append(" ids ").append(in.getInt()).append(", ").append(component(in.getInt()))
					.append(" at ").append(in.getShort() & 0xffff).append(",").append(in.getShort() & 0xffff);
		} else if (opcode == 9) {
			text.append(": ").append(body.length / 4).append(" (id, ms since the last):");
			while (in.hasRemaining()) {
				int event = in.getInt();
				text.append(" ").append(event >>> 24).append(", ").append(event & 0xffffff).append(";");
			}
		} else if (opcode == 22) {
			text.append(": ").append(component(in.getInt())).append(" slot ").append(in.getShort()).append(" dropped on ")
					.append(component(in.getInt())).append(" slot ").append(in.getShort());
		}
		return text.toString();
	}

	/** A component's packed id (interface << 16 | child) as interface:child. */
	static String component(int id) {
		return (id >> 16) + ":" + (id & 0xffff);
	}

	/**
	 * Sends one packet to the client: the ciphered opcode (0..32767), the body's length (u16) and
	 * the body (at most 65535 bytes). Thread-safe; an I/O failure is thrown unchecked.
	 */
	public synchronized void sendPacket(int opcode, byte[] body) {
		if (opcode < 0 || opcode >= 32768 || body.length > 65535) {
			throw new IllegalArgumentException("packet " + opcode + " of " + body.length + " bytes");
		}
		byte[] frame = new byte[(opcode < 128 ? 1 : 2) + 2 + body.length];
		int at = 0;
		if (opcode < 128) {
			frame[at++] = (byte) (opcode + this.outCipher.nextKey());
		} else {
			frame[at++] = (byte) ((opcode >> 8 | 128) + this.outCipher.nextKey());
			frame[at++] = (byte) (opcode + this.outCipher.nextKey());
		}
		frame[at++] = (byte) (body.length >> 8);
		frame[at++] = (byte) body.length;
		System.arraycopy(body, 0, frame, at, body.length);
		try {
			this.out.write(frame);
			this.out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
