package server;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the maker's game service and its sign-in, which can't be had. It reads the login
 * block as the client's Window.processLoginStep writes it:
 *   u8 login mode (16), u16 length of the rest, u16 735, u16 1, u8 n and n bytes of RSA (the client's
 *   LoginKey; its private half is stubs/login-private-key.properties) holding u8 10, the four int
 *   seeds, ten ints and a short of padding; then, XTEA-enciphered with the seeds (whole 8-byte blocks):
 *   string account, u16 world, i64 session id, string password (the client's key), u8 locale, u8
 *   build, u8 display mode, u16 width, u16 height, u8 referral flag (+ string), string os, string
 *   Java version, u8 processors, u16 heap MB, 7 bytes.
 * It checks the account and password against the accounts file (stubs/accounts.properties:
 * account=password) and answers one byte: 2 (success) or 3 (invalid credentials); a block it can't
 * read closes the connection unanswered. After a success the connection is a GameSession keyed
 * from the seeds (the client's out cipher is the seeds, its in cipher the seeds + 50), and every
 * class given (StandInServer gives those of package server.game, in the order of their names) with a
 * {@code public static void afterLogin(GameSession)} runs on it; then the session reads the
 * client's packets until it closes.
 * Strings are windows-1252 ending in a zero byte, numbers big-endian.
 */
public class GameService extends Service {
	final BigInteger modulus;
	final BigInteger privateExponent;
	final Properties accounts = new Properties();
	/** The classes whose afterLogin runs on each session (StandInServer: those of server.game). */
	final List<Class<?>> games;

	public GameService(int port, String keyFile, String accountsFile, List<Class<?>> games) throws IOException {
		super("game", port);
		this.games = games;
		Properties key = new Properties();
		try (InputStream in = new FileInputStream(keyFile)) {
			key.load(in);
		}
		this.modulus = new BigInteger(key.getProperty("modulus"));
		this.privateExponent = new BigInteger(key.getProperty("privateExponent"));
		try (InputStream in = new FileInputStream(accountsFile)) {
			this.accounts.load(in);
		}
	}

	@Override
	void serve(Socket connection) {
		try (Socket socket = connection) {
			socket.setTcpNoDelay(true);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = new BufferedOutputStream(socket.getOutputStream());
			GameSession session = this.login(socket, in, out);
			if (session == null) {
				return;
			}
			for (Class<?> type : this.games) {
				try {
					type.getMethod("afterLogin", GameSession.class).invoke(null, session);
				} catch (NoSuchMethodException e) {
					continue;
				}
			}
			session.readPackets();
		} catch (IOException e) {
			System.out.println("game: connection closed: " + e);
		} catch (ReflectiveOperationException e) {
			System.out.println("game: afterLogin failed: " + e.getCause());
			e.getCause().printStackTrace(System.out);
		}
	}

	/** Reads the login block and answers it; the session on a good account, else null. */
	GameSession login(Socket socket, DataInputStream in, OutputStream out) throws IOException {
		int mode = in.readUnsignedByte();
		byte[] block = new byte[in.readUnsignedShort()];
		in.readFully(block);
		DataInputStream body = new DataInputStream(new ByteArrayInputStream(block));
		int build = body.readUnsignedShort();
		int sub = body.readUnsignedShort();
		byte[] rsa = new byte[body.readUnsignedByte()];
		body.readFully(rsa);
		DataInputStream plain = new DataInputStream(new ByteArrayInputStream(new BigInteger(rsa).modPow(this.privateExponent, this.modulus).toByteArray()));
		int magic = plain.readUnsignedByte();
		if (mode != 16 || build != 735 || sub != 1 || magic != 10) {
			System.out.println("game: not a login block (mode " + mode + ", build " + build + "." + sub + ", magic " + magic + "): closed");
			return null;
		}
		int[] seeds = new int[4];
		for (int i = 0; i < 4; ++i) {
			seeds[i] = plain.readInt();
		}
		int start = 5 + rsa.length;
		xteaDecipher(block, start, block.length, seeds);
		DataInputStream rest = new DataInputStream(new ByteArrayInputStream(block, start, block.length - start));
		String account = readString(rest);
		int world = rest.readUnsignedShort();
		long sessionId = rest.readLong();
		String password = readString(rest);
		int locale = rest.readUnsignedByte();
		int clientBuild = rest.readUnsignedByte();
		int displayMode = rest.readUnsignedByte();
		int width = rest.readUnsignedShort();
		int height = rest.readUnsignedShort();
		String referral = rest.readUnsignedByte() == 1 ? readString(rest) : null;
		String os = readString(rest);
		String java = readString(rest);
		int processors = rest.readUnsignedByte();
		int heap = rest.readUnsignedShort();
		boolean good = password.equals(this.accounts.getProperty(account));
		System.out.println("game: login of '" + account + "' on world " + world + " (session " + sessionId + ", locale " + locale + ", build "
				+ clientBuild + ", display " + displayMode + " " + width + "x" + height + ", referral " + referral + ", " + os + ", Java " + java
				+ ", " + processors + " processors, " + heap + " MB): " + (good ? "success" : "invalid credentials"));
		out.write(good ? 2 : 3);
		out.flush();
		return good ? new GameSession(socket, in, out, seeds, account) : null;
	}

	static String readString(DataInputStream in) throws IOException {
		StringBuilder text = new StringBuilder();
		for (int c = in.readUnsignedByte(); c != 0; c = in.readUnsignedByte()) {
			text.append(new String(new byte[] {(byte) c}, DataWriter.CHARSET));
		}
		return text.toString();
	}

	/** Deciphers the whole 8-byte blocks of data[start, end) in place (XTEA, 32 rounds). */
	static void xteaDecipher(byte[] data, int start, int end, int[] key) {
		for (int at = start; at + 8 <= end; at += 8) {
			int first = readInt(data, at);
			int second = readInt(data, at + 4);
			int sum = 0x9E3779B9 * 32;
			for (int round = 0; round < 32; ++round) {
				second -= (first << 4 ^ first >>> 5) + first ^ sum + key[sum >>> 11 & 3];
				sum -= 0x9E3779B9;
				first -= (second << 4 ^ second >>> 5) + second ^ sum + key[sum & 3];
			}
			writeInt(data, at, first);
			writeInt(data, at + 4, second);
		}
	}

	static int readInt(byte[] data, int at) {
		return (data[at] & 255) << 24 | (data[at + 1] & 255) << 16 | (data[at + 2] & 255) << 8 | data[at + 3] & 255;
	}

	static void writeInt(byte[] data, int at, int value) {
		data[at] = (byte) (value >> 24);
		data[at + 1] = (byte) (value >> 16);
		data[at + 2] = (byte) (value >> 8);
		data[at + 3] = (byte) value;
	}
}
