package unnamed;

/**
 * Holds the sound set registered with the client's hub.
 */
public class Maps {
	/**
	 * Null until a sound set is assigned.
	 */
	static SoundSet soundSet;
}
