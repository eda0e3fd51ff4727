package unnamed;

import java.io.IOException;

/**
 * A connection to a game service (client.connection, and the client's other connections): its
 * socket stream, the bytes of the packets sent since the last flush, the incoming buffer and the
 * opcode ciphers both ways, the kind of the packet being read (ServerPacket.read) and of the two
 * before it and its body's length (-1 while not read yet), the login request in flight, and for a
 * kept connection the ticks since it was last used (stored encoded: read idleTicks * 397135585)
 * and whether a write failed.
 */
public class Packet {
	SocketStream stream;
	int port;
	final ByteStream outBuffer = new ByteStream(5000);
	final BitBuffer inBuffer = new BitBuffer(5000);
	Cipher inCipher;
	Cipher outCipher;
	ServerPacket currentPacket;
	ServerPacket lastPacket;
	ServerPacket previousPacket;
	int packetLength;
	Object loginRequest;
	int idleTicks;
	boolean failed;

	/** Uses the stream from now on; a stream open before is closed. */
	void open(SocketStream stream, int port, int guard) {
		// Closed first, so an earlier stream is never left open.
		this.close(0);
		this.stream = stream;
		this.port = port;
	}

	/** Forgets what was queued to send and what was read. */
	void reset(int guard) {
		// Only the offsets are reset; the old bytes stay in the arrays until they are overwritten.
		this.outBuffer.offset = 0;
		this.inBuffer.offset = 0;
	}

	/** Queues the packet's bytes; flush writes them. */
	void send(OutgoingPacket packet, byte guard) {
		// Offsets are stored encoded and decoded with the same multiplier.
		int length = packet.buffer.offset * 643422169;
		// When the new packet would overflow the 5000-byte out buffer, the queue is written first.
		if (this.outBuffer.offset * 643422169 + length > this.outBuffer.data.length) {
			try {
				this.flush(0);
			} catch (IOException e) {
				this.failed = true;
				// On a write failure the queued bytes are dropped and failed is set.
				this.outBuffer.offset = 0;
			}
		}
		this.outBuffer.writeBytes(packet.buffer.data, 0, length, 0);
	}

	/** Writes the queued bytes to the stream. */
	void flush(int guard) throws IOException {
		int length = this.outBuffer.offset * 643422169;
		if (this.stream != null && length > 0) {
			this.stream.write(this.outBuffer.data, 0, length);
			this.stream.flush();
		}
		// Reset even when there is no stream, so the queued bytes are then discarded.
		this.outBuffer.offset = 0;
	}

	SocketStream getStream(int guard) {
		return this.stream;
	}

	void close(int guard) {
		if (this.stream != null) {
			this.stream.close();
			// Cleared to null, so a second close does nothing.
			this.stream = null;
		}
	}
}
