package unnamed;

/**
 * Reads standard MIDI file data (MidiSequence.data) track by track: each track keeps its read
 * position and the absolute tick of its next event, so the tracks can be merged in time order.
 * Running status holds for every status byte, meta events (0xFF) included, as MidiSequence
 * writes them.
 */
public class Decoder {
	ByteStream stream;
	/** Ticks per quarter note. */
	int division;
	int[] starts;
	int[] positions;
	int[] ticks;
	int[] statuses;
	boolean[] finished;
	int current;

	Decoder(byte[] data) {
		this.stream = new ByteStream(data);
		// The stream's offset is stored times 252131433 and read back times 643422169. Position 10
		// skips the MThd tag, the header length and the format word, which puts the read on the
		// track count.
		this.stream.offset = 10 * 252131433;
		int count = this.stream.readUnsignedShort(0);
		this.division = this.stream.readUnsignedShort(0);
		this.starts = new int[count];
		// The first track chunk comes straight after the 14-byte header.
		int offset = 14;
		for (int track = 0; track < count; ++track) {
			// A chunk is the MTrk tag, a 4-byte length, then its events, and only the length is
			// read here. For example, a chunk of length 100 at 14 has its events at 22 and the
			// next chunk at 122.
			this.stream.offset = (offset + 4) * 252131433;
			int length = this.stream.readInt(0);
			this.starts[track] = offset + 8;
			offset += 8 + length;
		}
		this.positions = new int[count];
		this.ticks = new int[count];
		this.statuses = new int[count];
		this.finished = new boolean[count];
		this.rewind();
	}

	/** Back to the start of every track. */
	void rewind() {
		for (int track = 0; track < this.starts.length; ++track) {
			this.positions[track] = this.starts[track];
			this.ticks[track] = 0;
			this.statuses[track] = 0;
			this.finished[track] = false;
		}
	}

	int trackCount() {
		return this.starts.length;
	}

	/** Continues reading track t where it stopped. */
	void advance(int track) {
		this.current = track;
		// positions hold plain offsets, so each one is encoded on its way into the stream.
		this.stream.offset = this.positions[track] * 252131433;
	}

	/** Reads the delta time before track t's next event into its tick. */
	void update(int track) {
		// The deltas add up, so ticks holds the absolute time of the track's next event. Call this
		// after advance, so the stream is on that track.
		this.ticks[track] += this.stream.readVarInt(0);
	}

	/** Keeps where track t stopped. */
	void schedule(int track) {
		this.positions[track] = this.stream.offset * 643422169;
	}

	/** The unfinished track whose next event comes first. */
	int nextTrack() {
		int next = -1;
		for (int track = 0; track < this.starts.length; ++track) {
			// The strict < keeps the lower track on a tie. The result is -1 once every track is
			// finished.
			if (!this.finished[track] && (next < 0 || this.ticks[track] < this.ticks[next])) {
				next = track;
			}
		}
		return next;
	}

	/**
	 * The next event of track t: status | data1 << 8 | data2 << 16; a tempo change is 255 | the
	 * microseconds per quarter note << 8, another meta event 255, a system exclusive its status,
	 * and the end of the track 1.
	 */
	int readEvent(int track) {
		ByteStream in = this.stream;
		// This only peeks. Under running status a byte below 128 is data of this event and must
		// not be consumed.
		int status = in.data[in.offset * 643422169] & 255;
		if (status < 128) {
			// Running status reuses this track's last status byte, which is 0 until the track has
			// had one.
			status = this.statuses[track];
		} else {
			in.skip(1);
			this.statuses[track] = status;
		}
		if (status == 255) {
			int type = in.readUnsignedByte(0);
			int length = in.readVarInt(0);
			// Type 47 (0x2F) ends the track.
			if (type == 47) {
				in.skip(length);
				return 1;
			}
			// Type 81 (0x51) sets the tempo in three bytes. For example, 500000 microseconds
			// returns 500000 << 8 | 255.
			if (type == 81 && length == 3) {
				return in.readMedium(0) << 8 | 255;
			}
			in.skip(length);
			return 255;
		}
		if (status == 240 || status == 247) {
			in.skip(in.readVarInt(0));
			return status;
		}
		int first = in.readUnsignedByte(0) & 127;
		int type = status & 240;
		// Program change (0xC0) and channel pressure (0xD0) carry one data byte; every other
		// channel message carries two.
		if (type == 192 || type == 208) {
			return status | first << 8;
		}
		return status | first << 8 | (in.readUnsignedByte(0) & 127) << 16;
	}

	/** Marks the track being read as done. */
	void finish() {
		this.finished[this.current] = true;
	}

	boolean isFinished() {
		for (int track = 0; track < this.starts.length; ++track) {
			if (!this.finished[track]) {
				return false;
			}
		}
		return true;
	}
}
