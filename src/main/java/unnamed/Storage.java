package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * The connection to the update service, which serves archive indexes and groups. The loaders ask
 * through request (archive 255 asks for the index of the archive given as group id); process,
 * called once a tick, connects, sends what is queued and reads what has arrived without holding
 * up the loop. A dropped connection is made again and its unanswered requests are sent again.
 *
 * Framing, big-endian:
 *   request (client to service), 6 bytes: kind (1 = urgent, 0 = prefetch), archive id (byte),
 *     group id (int);
 *   reply (service to client): archive id (byte), group id (int), length (int), then length
 *     bytes, the container as it is stored (compression byte, lengths, data).
 * Replies may come in any order; each answers the request with the same archive and group.
 */
public class Storage {
	/** At most this many urgent and this many prefetch requests are open at once. */
	static final int QUEUE_LIMIT = 20;

	final String host;
	final int port;
	Socket socket;
	InputStream in;
	OutputStream out;
	long nextConnect;

	/** Bad downloads and failed connections since the last good download. */
	int errorCount;
	int retryCount;

	final ArrayDeque<TempEntry> urgentQueue = new ArrayDeque<TempEntry>();
	final ArrayDeque<TempEntry> prefetchQueue = new ArrayDeque<TempEntry>();
	/** Sent and unanswered, by archive and group. */
	final HashMap<Long, ArrayDeque<TempEntry>> sent = new HashMap<Long, ArrayDeque<TempEntry>>();
	int urgentCount;
	int prefetchCount;

	final byte[] header = new byte[9];
	int headerRead;
	/** The requests the reply being read answers, and its bytes so far. */
	ArrayDeque<TempEntry> current;
	byte[] incoming;
	int incomingRead;

	Storage(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** True while the urgent requests are at the limit: the caller asks again later. */
	boolean isBusy(int guard) {
		// This is only a check: request does not refuse past the limit, so callers test here
		// first.
		return this.urgentCount >= QUEUE_LIMIT;
	}

	/** True while the prefetch requests are at the limit. */
	boolean isQueueFull(byte guard) {
		return this.prefetchCount >= QUEUE_LIMIT;
	}

	/** Queues a request; the entry fills in as the reply arrives. */
	TempEntry request(int archiveId, int groupId, byte padding, boolean urgent, int guard) {
		// Requests are not deduplicated here; send merges duplicates into one wire request.
		TempEntry entry = new TempEntry(archiveId, groupId, padding, urgent);
		if (urgent) {
			this.urgentQueue.addLast(entry);
			++this.urgentCount;
		} else {
			this.prefetchQueue.addLast(entry);
			++this.prefetchCount;
		}
		return entry;
	}

	/** A download failed its check: the connection is made afresh and the open requests resent. */
	void recordError(int guard) {
		++this.errorCount;
		this.disconnect();
	}

	/** One tick of network work. */
	void process(int guard) {
		if (this.socket == null) {
			// No connection is opened while nothing is wanted, or before the back-off delay has
			// passed.
			if (this.urgentCount + this.prefetchCount == 0 || Clock.now((byte) 0) < this.nextConnect) {
				return;
			}
			try {
				Socket socket = new Socket();
				// The connect waits up to 5 s. The 1 ms read timeout then makes reads come back
				// almost at once when nothing has arrived, so the tick does not stall.
				socket.connect(new InetSocketAddress(this.host, this.port), 5000);
				socket.setTcpNoDelay(true);
				socket.setSoTimeout(1);
				this.in = socket.getInputStream();
				this.out = socket.getOutputStream();
				this.socket = socket;
			} catch (IOException e) {
				++this.retryCount;
				// The back-off adds 500 ms per failure, capped at 5 s. Example: 3 failures wait
				// 1.5 s.
				this.nextConnect = Clock.now((byte) 0) + 500L * Math.min(this.retryCount + this.errorCount, 10);
				return;
			}
		}
		try {
			// Urgent requests are written first so they go out ahead of prefetches.
			this.send(this.urgentQueue, 1);
			this.send(this.prefetchQueue, 0);
			this.out.flush();
			this.receive();
		} catch (IOException e) {
			// Any I/O failure drops the connection; disconnect requeues every unanswered request.
			++this.retryCount;
			this.disconnect();
		}
	}

	void send(ArrayDeque<TempEntry> queue, int kind) throws IOException {
		for (TempEntry entry; (entry = queue.pollFirst()) != null; ) {
			// The archive goes in the high 32 bits and the group, unsigned, in the low 32.
			// Example: archive 255, group 7 gives 0xFF00000007.
			Long key = ((long) entry.archiveId << 32) | (entry.groupId & 0xffffffffL);
			ArrayDeque<TempEntry> waiting = this.sent.get(key);
			// Only the first request for a key is written; later ones wait on the same reply.
			if (waiting == null) {
				this.sent.put(key, waiting = new ArrayDeque<TempEntry>());
				int group = entry.groupId;
				// The archive id is cut to one byte, and the group is written big-endian.
				this.out.write(new byte[] {(byte) kind, (byte) entry.archiveId, (byte) (group >> 24), (byte) (group >> 16), (byte) (group >> 8), (byte) group});
			}
			waiting.addLast(entry);
		}
	}

	void receive() throws IOException {
		for (;;) {
			if (this.current == null) {
				// The 9-byte header can arrive over several ticks, so headerRead carries over
				// between calls.
				int count = this.readSome(this.header, this.headerRead, this.header.length - this.headerRead);
				if (count == 0) {
					return;
				}
				this.headerRead += count;
				if (this.headerRead < this.header.length) {
					continue;
				}
				this.headerRead = 0;
				int archiveId = this.header[0] & 0xff;
				int groupId = readInt(this.header, 1);
				int length = readInt(this.header, 5);
				ArrayDeque<TempEntry> waiting = this.sent.remove(((long) archiveId << 32) | (groupId & 0xffffffffL));
				// A reply to nothing sent, or one with a negative length, throws. process then
				// disconnects and resends the open requests.
				if (waiting == null || length < 0) {
					throw new IOException("unasked reply " + archiveId + "/" + groupId);
				}
				this.current = waiting;
				this.incoming = new byte[length];
				this.incomingRead = 0;
				for (TempEntry entry : waiting) {
					// Each entry gets its own buffer with padding spare bytes past the data.
					entry.buffer = new byte[length + entry.padding];
					entry.received = 0;
				}
			}
			if (this.incomingRead < this.incoming.length) {
				int count = this.readSome(this.incoming, this.incomingRead, this.incoming.length - this.incomingRead);
				if (count == 0) {
					return;
				}
				this.incomingRead += count;
				for (TempEntry entry : this.current) {
					// received shows each waiting entry how much has arrived.
					entry.received = this.incomingRead;
				}
			}
			// A zero-length reply completes here at once.
			if (this.incomingRead == this.incoming.length) {
				for (TempEntry entry : this.current) {
					// The padding bytes past the data stay 0.
					System.arraycopy(this.incoming, 0, entry.buffer, 0, this.incoming.length);
					entry.incomplete = false;
					if (entry.urgent) {
						--this.urgentCount;
					} else {
						--this.prefetchCount;
					}
				}
				this.current = null;
				this.incoming = null;
			}
		}
	}

	/** Reads what has arrived, up to length bytes: 0 when nothing has. */
	int readSome(byte[] buffer, int offset, int length) throws IOException {
		try {
			int count = this.in.read(buffer, offset, length);
			if (count < 0) {
				throw new EOFException();
			}
			return count;
		} catch (SocketTimeoutException e) {
			// Under the 1 ms timeout, no data surfaces as a timeout and is reported as 0. End of
			// stream is an error.
			return 0;
		}
	}

	static int readInt(byte[] data, int offset) {
		return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16 | (data[offset + 2] & 0xff) << 8 | data[offset + 3] & 0xff;
	}

	/** Closes the connection; the requests it left open go back to the front of their queues. */
	void disconnect() {
		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (IOException ignored) {
			}
			this.socket = null;
		}
		// The back-off is set on every disconnect, so the next connect waits too.
		this.nextConnect = Clock.now((byte) 0) + 500L * Math.min(this.retryCount + this.errorCount, 10);
		if (this.current != null) {
			// A partly read reply is dropped and asked for again.
			this.requeue(this.current);
			this.current = null;
		}
		for (ArrayDeque<TempEntry> waiting : this.sent.values()) {
			this.requeue(waiting);
		}
		this.sent.clear();
		// Reset so that the next connection starts reading at a header.
		this.headerRead = 0;
		this.incoming = null;
	}

	void requeue(ArrayDeque<TempEntry> waiting) {
		// addFirst puts these ahead of newer requests but reverses their order. The counts stay as
		// they were, since these were never answered.
		for (TempEntry entry : waiting) {
			entry.buffer = null;
			entry.received = 0;
			(entry.urgent ? this.urgentQueue : this.prefetchQueue).addFirst(entry);
		}
	}
}
