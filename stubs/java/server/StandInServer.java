package server;

import java.io.IOException;

/**
 * Stand-in for the maker's servers, which can't be had: serves the client on this machine
 * (127.0.0.1). Now it runs the update service (UpdateService over the project's own data,
 * CacheStore.standard()); the game service is started beside it once it is written.
 * Settings are name=value: updatePort (43595), gamePort (43594). It prints a "listening on" line
 * for each service and then "ready" (stubs/start.sh waits for these), and runs until it is killed.
 */
public class StandInServer {
	public static void main(String[] args) throws IOException {
		int updatePort = 43595;
		int gamePort = 43594;
		for (String arg : args) {
			int split = arg.indexOf('=');
			String name = split < 0 ? arg : arg.substring(0, split);
			if (name.equals("updatePort")) {
				updatePort = Integer.parseInt(arg.substring(split + 1));
			} else if (name.equals("gamePort")) {
				gamePort = Integer.parseInt(arg.substring(split + 1));
			} else {
				throw new IllegalArgumentException("settings are updatePort=N gamePort=N: " + arg);
			}
		}
		CacheStore store = CacheStore.standard();
		UpdateService update = new UpdateService(store, updatePort);
		update.start();
		System.out.println("StandInServer: update service listening on 127.0.0.1:" + update.getPort());
		// The game service: start it here on gamePort (and print its "listening on" line) once it is written.
		System.out.println("StandInServer: no game service yet (gamePort " + gamePort + ")");
		System.out.println("StandInServer: ready");
	}
}
