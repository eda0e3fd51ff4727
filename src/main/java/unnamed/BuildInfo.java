package unnamed;

/** The game this client is built for, by id (sent in the login block; read as version * 1336344881). */
public class BuildInfo {

	final int version;

	BuildInfo(int version) {
		// Stored multiplied; read it back with the factor in the type comment, not by dividing.
		this.version = version * 1613674449;
	}
}
