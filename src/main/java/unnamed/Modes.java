package unnamed;

/** The client's modes; standard is the one the client starts in. */
public class Modes {

	/**
	 * This is a single shared instance, so modes can be compared to it by reference.
	 */
	static final Mode standard = new Mode();
}
