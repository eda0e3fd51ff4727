package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The game connection's TCP stream: blocking reads of whole spans, a test for bytes already
 * waiting, and writes.
 */
public class SocketStream {

	final Socket socket;

	final InputStream input;

	final OutputStream output;

	SocketStream(Socket socket, int timeoutMs) throws IOException {
		this.socket = socket;
		// Every blocking read gives up after timeoutMs with a SocketTimeoutException rather than
		// hanging.
		socket.setSoTimeout(timeoutMs);
		// Small writes go out at once instead of being held back to be coalesced.
		socket.setTcpNoDelay(true);
		this.input = socket.getInputStream();
		this.output = socket.getOutputStream();
	}

	/** True when at least count bytes can be read without blocking. */
	boolean hasAvailable(int count, short guard) throws IOException {
		// available() counts only bytes already buffered, so this check never blocks.
		return this.input.available() >= count;
	}

	/** Reads exactly length bytes into buffer from offset. */
	void read(byte[] buffer, int offset, int length, short guard) throws IOException {
		while (length > 0) {
			// A read may return fewer bytes than asked, so the loop runs until the whole span has
			// arrived.
			int read = this.input.read(buffer, offset, length);
			// -1 means the peer closed before the span was complete.
			if (read < 0) {
				throw new EOFException();
			}
			offset += read;
			length -= read;
		}
	}

	void write(byte[] buffer, int offset, int length) throws IOException {
		this.output.write(buffer, offset, length);
	}

	void flush() throws IOException {
		this.output.flush();
	}

	void close() {
		try {
			// Closing the socket also closes both of its streams; a failure while closing is
			// ignored.
			this.socket.close();
		} catch (IOException ignored) {
		}
	}
}
