/*
 * Tests the client's login handshake against a local GameService that is started before each test
 * and closed after it. That service listens on a port the OS picks and reads a temporary accounts
 * file holding one account, player with password secret. Each test points server slot 0 at a port,
 * then logIn sets the credentials and calls client.tickLogin every 2 ms until Window has no state
 * left. The test then checks the login result, the game state and the connection. The client's
 * static state outlives each test, so setup and teardown reset the fields that the tests depend
 * on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.DataWriter;
import server.GameService;
import server.GameSession;

/** The login: Window's handshake, run as client.tickLogin runs it, against the stand-in game service. */
public class LoginTest {
	GameService service;

	/** What the stand-in sends after the test's login: two scene packets, so the keystream moves on between them. */
	public static void afterLogin(GameSession session) {
		// Each body is a short player index, a short x, a short y and a byte plane, so this one
		// reads back as "scene at 3200,3264 plane 0, local player 1".
		session.sendPacket(0, new DataWriter().writeShort(1).writeShort(3200).writeShort(3264).writeByte(0).toByteArray());
		session.sendPacket(0, new DataWriter().writeShort(7).writeShort(2944).writeShort(3392).writeByte(1).toByteArray());
	}

	@Before
	public void startService() throws Exception {
		// The file is written before the service starts, so the service can load the player=secret
		// account.
		File accounts = File.createTempFile("accounts", ".properties");
		accounts.deleteOnExit();
		Files.write(accounts.toPath(), "player=secret\n".getBytes("UTF-8"));
		// Port 0 lets the OS choose a free port, and getPort reads back the real one for pointAt.
		service = new GameService(0, "stubs/login-private-key.properties", accounts.getPath(), Collections.<Class<?>>singletonList(LoginTest.class));
		service.start();
		pointAt(service.getPort());
		client.gameState = client.STATE_LOGIN * 917085871;
		// Window's fields are static, so they are cleared here to keep one test's result or retry
		// count out of the next.
		Window.loginResult = null;
		Window.connectionState = null;
		Window.retryCount = 0;
		Window.idleTicks = 0;
	}

	@After
	public void stopService() throws Exception {
		// The connection is closed and its failed flag cleared, because the lost-connection test
		// leaves it set and client state is shared across tests.
		client.connection.close(0);
		client.connection.failed = false;
		service.close();
	}

	static void pointAt(int port) {
		ServerInfo.servers[0] = ServerInfo.current = new ServerInfo("127.0.0.1", port);
	}

	/** Logs in with the settings' account and password, a tick every 2 ms, until Window has a result. */
	static DateFormatter logIn(String user, String password) throws InterruptedException {
		client.loginName = user;
		client.password = password;
		// The first tick comes before the loop so that Window has a state for hasState to see; the
		// loop ends after at most 5000 further ticks.
		client.tickLogin();
		for (int tick = 0; tick < 5000 && Window.hasState(); ++tick) {
			Thread.sleep(2);
			client.tickLogin();
		}
		return Window.getLoginResult();
	}

	@Test
	public void goodAccountLogsInAndTheCiphersAgree() throws Exception {
		assertSame(DateFormatter.SUCCESS, logIn("player", "secret"));
		assertEquals(client.STATE_GAME, client.gameState * -157648817);
		List<String> lines = new ArrayList<String>();
		// This polls up to 500 times, 2 ms apart, because read returns null until a whole packet
		// has arrived.
		for (int wait = 0; wait < 500 && lines.size() < 2; ++wait) {
			String line = ServerPacket.read(client.connection);
			if (line != null) {
				lines.add(line);
			} else {
				Thread.sleep(2);
			}
		}
		// Both opcodes read through the in cipher (seeds + 50) as the stand-in enciphered them.
		assertEquals("[scene at 3200,3264 plane 0, local player 1, scene at 2944,3392 plane 1, local player 7]", lines.toString());
		assertSame(ServerPacket.SCENE, client.connection.lastPacket);
		assertSame(ServerPacket.SCENE, client.connection.previousPacket);
		// The second scene packet came last, so its x of 2944 is the offset that holds.
		assertEquals(2944, client.world.getOffset((byte) 0).offsetX * 142122937);
		assertEquals(7, client.localPlayerIndex * 616197913);
	}

	@Test
	public void aLostConnectionDropsWhatIsQueuedInsteadOfWritingPastTheBuffer() throws Exception {
		assertSame(DateFormatter.SUCCESS, logIn("player", "secret"));
		// Closing the socket underneath makes the next flush of the out buffer fail.
		client.connection.getStream(0).socket.close();
		// 7 bytes an action: the 5,000-byte buffer fills, and its flush fails, well before 1,000.
		for (int action = 0; action < 1000; ++action) {
			PacketSender.send(Packets.entityAction, action, -1, null, 0);
		}
		assertTrue("the failed write is marked", client.connection.failed);
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		assertSame(DateFormatter.INVALID_CREDENTIALS, logIn("player", "guess"));
		assertEquals(client.STATE_LOGIN, client.gameState * -157648817);
		// A refusal drops the stream instead of keeping it for a retry.
		assertNull("the connection is closed", client.connection.getStream(0));
		client.tickLogin();
		assertTrue("no new attempt follows a refusal", !Window.hasState());
	}

	@Test
	public void unreachableServerIsRetriedTwiceThenGivenUp() throws Exception {
		// Binding port 0 and closing it yields a port with no listener, so each connect is
		// refused.
		ServerSocket closed = new ServerSocket(0);
		int port = closed.getLocalPort();
		closed.close();
		pointAt(port);
		assertSame(DateFormatter.FAILED, logIn("player", "secret"));
		assertEquals(client.STATE_LOGIN_FAILED, client.gameState * -157648817);
		// Three counts the first attempt plus the two retries.
		assertEquals(3, client.retries());
	}

	@Test
	public void silentServerTimesOutOnEachAttempt() throws Exception {
		try (ServerSocket silent = new ServerSocket(0)) {
			pointAt(silent.getLocalPort());
			List<Socket> accepted = Collections.synchronizedList(new ArrayList<Socket>());
			// The thread keeps every accepted socket until closing silent makes accept throw,
			// which ends the thread.
			Thread acceptor = new Thread(() -> {
				try {
					for (;;) {
						accepted.add(silent.accept());
					}
				} catch (Exception closed) {
				}
			});
			acceptor.start();
			client.loginName = "player";
			client.password = "secret";
			int ticks = 0;
			client.tickLogin();
			// No sleep is needed here, because the timeouts are counted in ticks, not in wall
			// time.
			for (; Window.hasState() && ticks < 10000; ++ticks) {
				client.tickLogin();
			}
			// The pause lets the acceptor record the last connection before the socket is closed.
			Thread.sleep(200);
			silent.close();
			acceptor.join(1000);
			// 250 ticks for the first attempt, 2000 for each of the two retries.
			assertEquals(250 + 2000 + 2000, ticks, 3);
			assertSame(DateFormatter.FAILED, Window.getLoginResult());
			// The server accepts one connection per attempt and never writes, so each attempt
			// times out.
			assertEquals(3, accepted.size());
			for (Socket socket : accepted) {
				socket.close();
			}
		}
	}
}
