package server.data;

import server.CacheStore;
import server.DataWriter;

/**
 * Stand-in server data (music): one song and the instruments it plays, made by the
 * project. They go in archive 18 (the client's sound archive, which TrackPlayer plays tracks from),
 * group TRACK: file 0 the song, in the packed form the client's MidiSequence unpacks into a
 * standard MIDI file; file 1 + p the instrument of patch p.
 *
 * The song (division 96, 120 beats a minute, three and a half seconds): track 0 sets the tempo;
 * track 1 plays C E G C' on channel 0 (program 0, volume 100) and a drum on channel 9 (program 0
 * of the drum bank 128, so patch 128) on the first and third beats.
 * An instrument: u16 sample rate, the key at which the sample sounds at that rate, flags (1: it
 * loops for ever while the key is held, 2: its loop runs back and forth), u16 loop start and end,
 * then the 8-bit samples.
 */
public class MusicData {
	public static final int ARCHIVE = 18;
	public static final int TRACK = 0;

	/** The song's tracks, each event {delta ticks, status, data 1, data 2}; status 0xff51 sets the tempo (data 1), 0xff2f ends the track. */
	static final int[][][] TRACKS = {
		{{0, 0xff51, 500000, 0}, {576, 0xff2f, 0, 0}},
		{{0, 0xc0, 0, 0}, {0, 0xc9, 0, 0}, {0, 0xb0, 7, 100},
			{0, 0x90, 60, 100}, {0, 0x99, 36, 120}, {96, 0x80, 60, 64},
			{0, 0x90, 64, 100}, {96, 0x80, 64, 64},
			{0, 0x90, 67, 100}, {0, 0x99, 36, 120}, {96, 0x80, 67, 64},
			{0, 0x90, 72, 110}, {192, 0x80, 72, 64}, {192, 0xff2f, 0, 0}},
	};

	public static void addTo(CacheStore store) {
		store.put(ARCHIVE, TRACK, 0, song());
		byte[] square = new byte[32];
		for (int i = 0; i < 32; ++i) {
			square[i] = (byte) (i < 16 ? 64 : -64);
		}
		// One cycle of a square wave: 32 samples at 8372 Hz sound middle C (key 60).
		store.put(ARCHIVE, TRACK, 1 + 0, instrument(8372, 60, 1, 0, 32, square));
		byte[] drum = new byte[1600];
		int noise = 1;
		for (int i = 0; i < drum.length; ++i) {
			noise = noise * 1103515245 + 12345;
			drum[i] = (byte) ((noise >> 16) % 64 * (drum.length - i) / drum.length);
		}
		// A fading noise burst, played once.
		store.put(ARCHIVE, TRACK, 1 + 128, instrument(11025, 36, 0, 0, 0, drum));
	}

	static byte[] instrument(int sampleRate, int root, int flags, int loopStart, int loopEnd, byte[] samples) {
		return new DataWriter().writeShort(sampleRate).writeByte(root).writeByte(flags).writeShort(loopStart)
				.writeShort(loopEnd).writeBytes(samples).toByteArray();
	}

	/**
	 * The song packed as the client unpacks it: a status code an event (the kind in the low four
	 * bits, 0 note on, 1 note off, 2 controller, 6 program; the channel XORed into the last one in
	 * the high four; 23 a tempo, 7 the track's end), then every event's delta time, then the
	 * controller numbers and each kind of value in sections of their own (numbers, keys and values
	 * as differences from the last of their kind), the tempos, the track count and the division.
	 */
	public static byte[] song() {
		DataWriter statuses = new DataWriter();
		DataWriter deltas = new DataWriter();
		DataWriter controllers = new DataWriter();
		DataWriter volumes = new DataWriter();
		DataWriter keys = new DataWriter();
		DataWriter onVelocities = new DataWriter();
		DataWriter offVelocities = new DataWriter();
		DataWriter programs = new DataWriter();
		DataWriter tempos = new DataWriter();
		int channel = 0;
		int key = 0;
		int onVelocity = 0;
		int offVelocity = 0;
		int controller = 0;
		int volume = 0;
		for (int[][] track : TRACKS) {
			for (int[] event : track) {
				deltas.writeVarInt(event[0]);
				if (event[1] == 0xff51) {
					statuses.writeByte(23);
					tempos.writeMedium(event[2]);
					continue;
				}
				if (event[1] == 0xff2f) {
					statuses.writeByte(7);
					continue;
				}
				int kind = event[1] >> 4 == 9 ? 0 : event[1] >> 4 == 8 ? 1 : event[1] >> 4 == 11 ? 2 : 6;
				statuses.writeByte(kind | (channel ^ event[1] & 15) << 4);
				channel = event[1] & 15;
				if (kind == 6) {
					programs.writeByte(event[2]);
				} else if (kind == 2) {
					// Only controller 7 (volume) is used here.
					controllers.writeByte(event[2] - controller);
					controller = event[2];
					volumes.writeByte(event[3] - volume);
					volume = event[3];
				} else {
					keys.writeByte(event[2] - key);
					key = event[2];
					if (kind == 0) {
						onVelocities.writeByte(event[3] - onVelocity);
						onVelocity = event[3];
					} else {
						offVelocities.writeByte(event[3] - offVelocity);
						offVelocity = event[3];
					}
				}
			}
		}
		// The sections in the order the client reads them (those of kinds this song has not are empty).
		return statuses.writeBytes(deltas.toByteArray()).writeBytes(controllers.toByteArray())
				.writeBytes(volumes.toByteArray()).writeBytes(keys.toByteArray())
				.writeBytes(onVelocities.toByteArray()).writeBytes(offVelocities.toByteArray())
				.writeBytes(programs.toByteArray()).writeBytes(tempos.toByteArray())
				.writeByte(TRACKS.length).writeShort(96).toByteArray();
	}
}
