package unnamed;

/** A session counter that the logout reset sets back to 0. */
public class PacketStats {

	static int received;
}
