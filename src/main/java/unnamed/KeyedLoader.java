package unnamed;

import java.util.ArrayDeque;

/**
 * The disk-cache worker: a thread that serves queued reads and writes of archive files through
 * their Key, in order, and completes each request's ArchiveEntry. The class also holds the
 * camera's fine z position (read as cameraZ * 966815257) and the menu frame's loaded data.
 */
public class KeyedLoader implements Runnable {

	static int cameraZ;

	/** The menu frame's data, once loaded (null until then). */
	static Object loaded;

	/** One queued request: the entry to complete and the file it is for. */
	static final class Request {
		final ArchiveEntry entry;
		final int fileId;

		Request(ArchiveEntry entry, int fileId) {
			this.entry = entry;
			this.fileId = fileId;
		}
	}

	final ArrayDeque<Request> queue = new ArrayDeque<Request>();

	/** Requests queued and not yet served (read as pendingCount * 1257432061). */
	volatile int pendingCount;

	final Thread thread;

	boolean stopped;

	KeyedLoader() {
		// queue already exists here, because field initializers run before the constructor body.
		this.thread = new Thread(this, "disk cache");
		// As a daemon thread, it does not keep the JVM running at exit.
		this.thread.setDaemon(true);
		this.thread.start();
	}

	/** Queues a read of file id that a caller waits on. */
	ArchiveEntry read(int id, Key key, byte guard) {
		return this.queue(id, new ArchiveEntry(key, ArchiveEntry.READ, true, null));
	}

	/** Queues a read of file id ahead of need (a prefetch). */
	ArchiveEntry readDeferred(int id, Key key, int guard) {
		return this.queue(id, new ArchiveEntry(key, ArchiveEntry.READ, false, null));
	}

	/** Queues a write of data as file id. */
	ArchiveEntry write(int id, byte[] data, Key key, byte guard) {
		return this.queue(id, new ArchiveEntry(key, ArchiveEntry.WRITE, false, data));
	}

	ArchiveEntry queue(int id, ArchiveEntry entry) {
		synchronized (this.queue) {
			this.queue.addLast(new Request(entry, id));
			// The same constant is taken off when the request is served, so the count returns to
			// its start once the queue empties.
			this.pendingCount += -1667722923;
			// This wakes the worker if it waits on an empty queue.
			this.queue.notifyAll();
		}
		return entry;
	}

	/** Ends the worker once the requests already queued are served. */
	void stop() {
		synchronized (this.queue) {
			this.stopped = true;
			this.queue.notifyAll();
		}
	}

	@Override
	public void run() {
		while (true) {
			Request request;
			synchronized (this.queue) {
				while (this.queue.isEmpty()) {
					// stopped is checked only when the queue is empty, so requests already queued
					// are served first.
					if (this.stopped) {
						return;
					}
					try {
						this.queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				request = this.queue.removeFirst();
				this.pendingCount -= -1667722923;
			}
			// The file work runs outside the lock, so queueing never waits on the disk.
			ArchiveEntry entry = request.entry;
			try {
				if (entry.type == ArchiveEntry.READ) {
					entry.complete(entry.key.readBlock(request.fileId, 0));
				} else {
					entry.key.read(request.fileId, entry.data, entry.data.length, 0);
					entry.complete(entry.data);
				}
			} catch (RuntimeException e) {
				ErrorWrapper.report("disk cache request " + request.fileId, e, (byte) 0);
				// The entry is completed with null so a caller waiting on it does not wait for
				// ever.
				entry.complete(null);
			}
		}
	}
}
