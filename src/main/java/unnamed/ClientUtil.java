package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens the game connection's socket stream, and reads the ground height under a fine position.
 */
public class ClientUtil {

	/** Wraps the socket in a stream whose reads give up after timeoutMs without data. */
	static SocketStream connect(Socket socket, int timeoutMs, int guard) throws IOException {
		// The timeout is in milliseconds; a read that waits longer gives up.
		return new SocketStream(socket, timeoutMs);
	}

	/** The ground height at fine x, z of a plane, 0 where that level has no ground yet. */
	static int getTileHeight(int x, int z, int plane, int guard) {
		HeightMap ground = Level.layers[plane];
		// A level without a height map reads as height 0, not as an error.
		return ground == null ? 0 : ground.getHeight(x, z, 0);
	}
}
