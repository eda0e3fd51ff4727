package unnamed;

/**
 * Plays a music track from an archive on the music player in use (SessionData.active, which the
 * start opens). A track whose song or instruments have not arrived yet waits, and process (each
 * tick) starts it once they have.
 */
public class TrackPlayer {
	static Archive pendingArchive;
	static int pendingTrack;
	static int pendingFile;
	static int pendingVolume;
	static boolean pendingLoop;

	/** Starts the track at the volume (0..256); loop plays it again at its end. */
	static void start(Archive archive, int track, int file, int volume, boolean loop, int guard) {
		pendingArchive = archive;
		pendingTrack = track;
		pendingFile = file;
		pendingVolume = volume;
		pendingLoop = loop;
		// Marked current before its data is in; stored encoded.
		ResourceManager.currentId = track * 2110393107;
		process(guard);
	}

	/** Starts the waiting track once its data is in. */
	static void process(int guard) {
		// Nothing waiting; a track that has already started is not touched.
		if (pendingArchive == null) {
			return;
		}
		// Track in the high 32 bits, file in the low 32; the mask keeps a negative file from
		// filling the high bits.
		long key = (long) pendingTrack << 32 | pendingFile & 0xffffffffL;
		MidiSequence song = StateCache.tracks.get(key);
		if (song == null) {
			song = MidiSequence.loadTrack(pendingArchive, pendingTrack, pendingFile);
			if (song == null) {
				// The song is not in yet, so the track stays pending and the next tick tries
				// again.
				return;
			}
			StateCache.tracks.put(key, song);
		}
		if (!SessionData.active.loadInstruments(song, pendingArchive, pendingTrack)) {
			// Likewise, the track waits until every instrument of the song is loaded.
			return;
		}
		SessionData.active.volume = pendingVolume;
		SessionData.active.play(song, pendingLoop);
		// Cleared only after play, so a failed step above leaves the track pending.
		pendingArchive = null;
	}
}
