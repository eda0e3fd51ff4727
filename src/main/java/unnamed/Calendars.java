package unnamed;

/** Whether the music session can be (re)started: the track archive's index is in. */
public class Calendars {
	static boolean isReady(int guard) {
		// The null test comes first so isIndexReady is never called before the archive exists.
		return TrackArchives.primary != null && TrackArchives.primary.isIndexReady();
	}
}
