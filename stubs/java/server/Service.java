package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in server helper: what the stand-in's services (UpdateService, GameService) share, a
 * listening socket on 127.0.0.1 that serves each connection on its own thread.
 */
public abstract class Service implements Runnable {
	final ServerSocket listener;
	/** The service's name in its threads' names and log lines: "update", "game". */
	final String name;

	Service(String name, int port) throws IOException {
		this.name = name;
		this.listener = new ServerSocket();
		this.listener.setReuseAddress(true);
		this.listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
	}

	public int getPort() {
		return this.listener.getLocalPort();
	}

	public void start() {
		new Thread(this, this.name + "-service").start();
	}

	public void close() throws IOException {
		this.listener.close();
	}

	@Override
	public void run() {
		while (!this.listener.isClosed()) {
			try {
				Socket connection = this.listener.accept();
				Thread thread = new Thread(() -> this.serve(connection), this.name + "-connection");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				if (!this.listener.isClosed()) {
					System.out.println(this.name + ": accept failed: " + e);
				}
			}
		}
	}

	/** Serves one connection until it ends (the socket is the service's to close). */
	abstract void serve(Socket connection);
}
