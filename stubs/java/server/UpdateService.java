package server;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

/**
 * Stand-in for the maker's update service: answers the client's update connection (Storage) with
 * the containers of a CacheStore. Big-endian, as the client's Storage speaks it:
 * - request, 6 bytes: kind (1 urgent, 0 prefetch), archive id (1 byte; 255 asks for an index,
 *   whose archive id is then the group id, and 255/255 for the master table), group id (int);
 * - reply: the request's archive id (1 byte) and group id (int), the container's length (int),
 *   then the container (see CacheStore).
 * Requests are answered in the order they come, each connection on its own thread. A request for
 * something the store does not have is logged and left unanswered; any other kind closes the
 * connection.
 */
public class UpdateService extends Service {
	final CacheStore store;

	public UpdateService(CacheStore store, int port) throws IOException {
		super("update", port);
		this.store = store;
	}

	@Override
	void serve(Socket connection) {
		int answered = 0;
		try (Socket socket = connection) {
			socket.setTcpNoDelay(true);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), 65536));
			for (;;) {
				int kind = in.read();
				if (kind < 0) {
					break;
				}
				int archive = in.readUnsignedByte();
				int group = in.readInt();
				if (kind != 0 && kind != 1) {
					System.out.println("update: request of kind " + kind + ": connection closed");
					break;
				}
				byte[] container = this.store.container(archive, group);
				if (container == null) {
					System.out.println("update: no " + (archive == 255 ? "index " + group : "group " + archive + "/" + group));
				} else {
					if (archive == 255) {
						System.out.println("update: " + (group == 255 ? "master table" : "index of archive " + group + " (" + this.store.groupCount(group) + " groups)") + ", " + container.length + " bytes");
					}
					out.writeByte(archive);
					out.writeInt(group);
					out.writeInt(container.length);
					out.write(container);
					++answered;
				}
				if (in.available() == 0) {
					out.flush();
				}
			}
		} catch (EOFException e) {
			// the client went away mid-request
		} catch (IOException e) {
			System.out.println("update: connection ended: " + e);
		}
		if (answered > 0) {
			System.out.println("update: connection closed after " + answered + " replies");
		}
	}
}
