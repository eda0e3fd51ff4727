package unnamed;

/** The archive music tracks are played from. */
public class TrackArchives {
	static Archive primary;
}
