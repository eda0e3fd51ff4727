package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A game service address, from the client's settings (host, gamePort). A failed login attempt
 * moves on to the next address of the list and the list wraps round.
 */
public class ServerInfo {

	/**
	 * This is the only entry, so advance always lands back on it.
	 */
	static final ServerInfo[] servers = {new ServerInfo(client.host, client.gamePort)};

	static int currentIndex;

	static ServerInfo current = servers[0];

	final String host;

	final int port;

	ServerInfo(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** Opens a TCP socket to this server's host and port (connecting gives up after 15 s). */
	Socket getHost(int guard) throws IOException {
		Socket socket = new Socket();
		// Connecting waits at most 15000 ms instead of blocking for as long as the system allows.
		socket.connect(new InetSocketAddress(this.host, this.port), 15000);
		return socket;
	}

	/** Moves current on to the next address of the list. */
	void advance(byte guard) {
		// The modulo wraps the index back to 0 after the last address.
		currentIndex = (currentIndex + 1) % servers.length;
		current = servers[currentIndex];
	}
}
