package unnamed;

/**
 * The sound manager: the sound requests waiting to start (at most 50, count read as requestCount
 * * -1141003469), the streams it plays, and the music session (started; currentId, the track
 * playing, read as currentId * -1683392741).
 */
public class ResourceManager {
	static ResourceManager instance = new ResourceManager();
	/**
	 * Room for 50 waiting requests; the slots in use are those below the decoded requestCount.
	 */
	static Request[] requests = new Request[50];
	static int requestCount;
	static boolean started;
	static int currentId = -1 * 2110393107;

	/** Stops a sound it plays (an AudioStream): it ends at once. */
	void release(Object resource) {
		((AudioStream) resource).advance(0, (byte) 0);
	}
}
