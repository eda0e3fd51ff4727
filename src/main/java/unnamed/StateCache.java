package unnamed;

import java.util.HashMap;

/** The music tracks decoded so far (TrackPlayer), by archive group and file. */
public class StateCache {
	/**
	 * Not synchronized. clear drops every decoded track at once.
	 */
	static final HashMap<Long, MidiSequence> tracks = new HashMap<Long, MidiSequence>();

	static void clear(byte guard) {
		tracks.clear();
	}
}
