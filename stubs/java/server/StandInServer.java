package server;

import java.io.IOException;

/**
 * Stand-in for the maker's servers, which can't be had: serves the client on this machine
 * (127.0.0.1): the update service (UpdateService over the project's own data,
 * CacheStore.standard()) and the game service (GameService: the login, then the session's packets;
 * it reads stubs/login-private-key.properties and stubs/accounts.properties from the working folder).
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
		GameService game = new GameService(gamePort, "stubs/login-private-key.properties", "stubs/accounts.properties",
				CacheStore.classesOf("server.game"));
		game.start();
		System.out.println("StandInServer: game service listening on 127.0.0.1:" + game.getPort());
		System.out.println("StandInServer: ready");
	}
}
