package unnamed;

/**
 * The MIDI player: it plays a MidiSequence's data through its instruments (patch number ->
 * Instrument), one ChannelNode voice per sounding note, mixed by its MixerChain. Per channel it
 * keeps the patch, volume and pan, and the retrigger setting MixerChain reads: flags bit 4 on,
 * rates (retriggers a second times 1048576) and loopModes (where a retriggered note restarts, in
 * 16384ths of its sample; 0 restarts it from the start at once, otherwise it fades in there).
 * Controllers 7, 10, 0/32, 16 (retrigger offset), 17 (retrigger rate, 0 = off), 120/123.
 */
public class SessionData {
	/** The session archive opened at startup. */
	static Archive sessionCache;
	/** The player whose music plays now: the audio device mixes it. */
	static SessionData active;

	/**
	 * Per MIDI channel; bit value 4 switches retriggering on (controller 17).
	 */
	int[] flags = new int[16];
	int[] rates = new int[16];
	int[] loopModes = new int[16];
	int[] banks = new int[16];
	int[] programs = new int[16];
	int[] volumes = new int[16];
	int[] pans = new int[16];
	NodeTable instruments;
	MixerChain chain = new MixerChain(this);
	/** The player's volume, 0..256. */
	int volume = 256;

	Decoder decoder;
	boolean loop;
	int tempo;
	int tick;
	long tickFraction;

	SessionData() {
		// 128 buckets for the patch-keyed instrument table.
		this.instruments = new NodeTable(128);
		this.resetChannels();
	}

	/** A player with the other's instruments, volume and channel patches. */
	SessionData(SessionData other) {
		// The table is shared, not copied, so loading into one player is seen by the other.
		this.instruments = other.instruments;
		this.volume = other.volume;
		System.arraycopy(other.banks, 0, this.banks, 0, 16);
		System.arraycopy(other.programs, 0, this.programs, 0, 16);
		// Only banks and programs carry over; volume, pan and retrigger go back to defaults.
		this.resetChannels();
	}

	/** Sets the bank of a channel, and its patch to the bank's first. */
	void setValue(int channel, int bank, byte guard) {
		this.banks[channel] = bank;
		// Patch offset 0 within the bank.
		this.programs[channel] = bank;
	}

	void resetChannels() {
		for (int channel = 0; channel < 16; ++channel) {
			// MIDI defaults: volume 100 and pan 64, the centre.
			this.volumes[channel] = 100;
			this.pans[channel] = 64;
			this.flags[channel] = 0;
			this.rates[channel] = 0;
			this.loopModes[channel] = 0;
		}
	}

	/** Starts the song from its start (again at its end when loop is set). */
	void play(MidiSequence song, boolean loop) {
		this.decoder = new Decoder(song.data);
		this.loop = loop;
		this.resetChannels();
		this.start();
	}

	/**
	 * Loads the instruments of the patches the song plays (MidiSequence's list): patch p's is file
	 * 1 + p of the song's group. False while one of them has not arrived.
	 */
	boolean loadInstruments(MidiSequence song, Archive archive, int group) {
		song.rebuildCache();
		NodeTable loaded = new NodeTable(128);
		for (Node notes = song.cache.firstEntry((byte) 0); notes != null; notes = song.cache.nextEntry((byte) 0)) {
			int patch = (int) (notes.key * -7679453951636933191L);
			byte[] bytes = archive.readFile(group, patch + 1, 0);
			if (bytes == null) {
				// Returns before assigning, so the old instruments stay until every patch is in.
				return false;
			}
			loaded.put(new Instrument(bytes), patch);
		}
		this.instruments = loaded;
		return true;
	}

	void start() {
		// 500000 µs per quarter note, the MIDI default of 120 beats a minute.
		this.tempo = 500000;
		this.tick = 0;
		this.tickFraction = 0L;
		this.decoder.rewind();
		for (int track = 0; track < this.decoder.trackCount(); ++track) {
			this.decoder.advance(track);
			this.decoder.update(track);
			this.decoder.schedule(track);
		}
	}

	/** Plays on by count frames, mixing the voices into samples. */
	void fill(int[] samples, int start, int count) {
		while (count > 0) {
			this.playDueEvents();
			int frames = count;
			// Both lengths are in the same units: a tick is tickLength / frameLength frames. Tempo
			// 500000, rate 22050 and division 480 give about 22.97 frames per tick.
			long tickLength = (long) this.tempo * AudioConfig.sampleRate;
			long frameLength = this.decoder == null ? 0L : this.decoder.division * 1000000L;
			if (this.decoder != null) {
				long wait = (this.decoder.ticks[this.decoder.nextTrack()] - this.tick) * tickLength - this.tickFraction;
				// Rounds up so that the next due event is reached and not stopped short of.
				frames = (int) Math.min(count, (wait + frameLength - 1) / frameLength);
			}
			this.chain.mixIfEnabled(samples, start, frames);
			start += frames;
			count -= frames;
			if (this.decoder != null) {
				this.tickFraction += frames * frameLength;
				// Whole ticks move on, and the remainder carries to the next fill.
				this.tick += (int) (this.tickFraction / tickLength);
				this.tickFraction %= tickLength;
			}
		}
	}

	void playDueEvents() {
		while (this.decoder != null) {
			int track = this.decoder.nextTrack();
			// Events are due once their tick is at or before the current tick.
			if (this.decoder.ticks[track] > this.tick) {
				return;
			}
			this.decoder.advance(track);
			int event = this.decoder.readEvent(track);
			// Event 1 marks the end of a track.
			if (event == 1) {
				this.decoder.finish();
				this.decoder.schedule(track);
				if (this.decoder.isFinished()) {
					if (this.loop) {
						this.start();
					} else {
						this.decoder = null;
					}
				}
				continue;
			}
			this.handleEvent(event);
			this.decoder.update(track);
			this.decoder.schedule(track);
		}
	}

	void handleEvent(int event) {
		int channel = event & 15;
		// The status is in the low byte, the first data byte in bits 8..14 and the second in bits
		// 16..22.
		int first = event >> 8 & 127;
		int second = event >> 16 & 127;
		switch (event & 240) {
			case 128: this.noteOff(channel, first); break;
			// A note-on with velocity 0 counts as a note-off, as in MIDI.
			case 144: if (second > 0) this.noteOn(channel, first, second); else this.noteOff(channel, first); break;
			case 176: this.controller(channel, first, second); break;
			// The program number is an offset into the channel's bank.
			case 192: this.programs[channel] = this.banks[channel] + first; break;
			// A tempo meta event has 255 in its low byte and the tempo above it; a zero tempo is
			// ignored.
			case 240: if ((event & 255) == 255 && event >>> 8 != 0) this.tempo = event >>> 8; break;
			default: break;
		}
	}

	void controller(int channel, int controller, int value) {
		switch (controller) {
			// The bank MSB goes in bits 14..20 and the LSB in bits 7..13. MSB 1, LSB 0 and program
			// 5 give patch 16389.
			case 0: this.banks[channel] = (this.banks[channel] & ~0x1fc000) + (value << 14); break;
			case 32: this.banks[channel] = (this.banks[channel] & ~0x3f80) + (value << 7); break;
			case 7: this.volumes[channel] = value; break;
			case 10: this.pans[channel] = value; break;
			// 0..127 << 7 gives 0..16256 in 16384ths of the sample.
			case 16: this.loopModes[channel] = value << 7; break;
			case 17:
				// value << 17 is value / 8 * 1048576, so 16 means two retriggers a second.
				this.rates[channel] = value << 17;
				this.flags[channel] = value == 0 ? this.flags[channel] & ~4 : this.flags[channel] | 4;
				break;
			case 120:
			case 123:
				for (ChannelNode voice = (ChannelNode) this.chain.channels.first((byte) 0); voice != null; voice = (ChannelNode) this.chain.channels.next(0)) {
					if (voice.sourceIndex * 1412280613 == channel) {
						this.release(voice);
					}
				}
				break;
			default: break;
		}
	}

	void noteOn(int channel, int key, int velocity) {
		// Releases any voice already on this key so that repeats do not stack.
		this.noteOff(channel, key);
		Instrument instrument = (Instrument) this.instruments.get(this.programs[channel]);
		// A missing instrument or sample leaves the note silent.
		if (instrument == null || instrument.samples[key] == null) {
			return;
		}
		SoundSample sample = instrument.samples[key];
		ChannelNode voice = new ChannelNode();
		voice.sourceIndex = channel * 1723400877;
		voice.slot = key * 63401667;
		voice.state = -1 * 1124950435;
		voice.velocity = velocity;
		voice.factory = sample;
		voice.sound = instrument;
		// 3072 is 12 × 256: 256 units per semitone, and each octave doubles the rate. A key at its
		// root with equal sample rates gives 256.
		int rate = (int) (256.0D * sample.sampleRate / AudioConfig.sampleRate * Math.pow(2.0D, ((key << 8) - instrument.roots[key]) / 3072.0D));
		voice.mixer = sample.create(rate, this.volumeOf(voice), this.pans[channel] << 7);
		if (instrument.data[key] < 0) {
			voice.mixer.setStep(-1, 0);
		}
		// Envelope steps are 10 ms, a hundredth of the sample rate.
		voice.remaining = AudioConfig.sampleRate / 100 * -917729315;
		this.chain.channels.addLast(voice, 0);
	}

	void noteOff(int channel, int key) {
		for (ChannelNode voice = (ChannelNode) this.chain.channels.first((byte) 0); voice != null; voice = (ChannelNode) this.chain.channels.next(0)) {
			// A negative state marks a held note; release sets it to 0.
			if (voice.sourceIndex * 1412280613 == channel && voice.slot * -843173397 == key && voice.state * 1176033803 < 0) {
				this.release(voice);
			}
		}
	}

	/** The key is let go: the note fades out over a twentieth of a second. */
	void release(ChannelNode voice) {
		voice.state = 0;
		// sampleRate / 20 frames is 50 ms.
		voice.mixer.advance(AudioConfig.sampleRate / 20, (byte) 0);
	}

	int volumeOf(ChannelNode voice) {
		// 16129 is 127 × 127, so velocity 127 at channel volume 127 yields the player's volume:
		// 127 × 127 × 256 / 16129 = 256.
		return voice.velocity * this.volumes[voice.sourceIndex * 1412280613] * this.volume / 16129;
	}

	/** A voice whose stream has ended is taken out and gets no more samples. */
	boolean isSkipped(ChannelNode voice, byte guard) {
		if (!voice.mixer.isFinished(0)) {
			voice.unlink(0);
			return true;
		}
		return false;
	}

	/**
	 * The voice's envelope step is over: false when it goes on (for the next step, its volume and
	 * pan following the channel's), true when its stream has ended and it is taken out.
	 */
	boolean fillNext(ChannelNode voice, int[] samples, int start, int count, int guard) {
		SampleResampler mixer = voice.mixer;
		if (!mixer.isFinished(0)) {
			voice.unlink(0);
			return true;
		}
		int step = AudioConfig.sampleRate / 100;
		voice.remaining = step * -917729315;
		// Only held notes follow the channel's volume and pan; released ones keep fading.
		if (voice.state * 1176033803 < 0) {
			mixer.extra = (this.pans[voice.sourceIndex * 1412280613] << 7) * 1196961491;
			mixer.setRepeat(step, this.volumeOf(voice), 0);
		}
		return false;
	}

	/** A retriggered note restarts at its channel's offset into the sample, inside the loop when it loops. */
	void updateLoop(ChannelNode voice, boolean looping, byte guard) {
		SoundSample sample = voice.factory;
		// Computed as a long to avoid overflow. A length of 8000 at 8192/16384 gives 4000.
		int offset = (int) ((long) sample.samples.length * this.loopModes[voice.sourceIndex * 1412280613] >> 14);
		int loopStart = sample.loopStart * 1370302329;
		int loopEnd = sample.loopEnd * 942624015;
		if (looping && loopEnd > loopStart && offset >= loopEnd) {
			// Wraps into the loop. Loop 1000..3000 with offset 4000 gives 1000 + 3000 % 2000 =
			// 2000.
			offset = loopStart + (offset - loopStart) % (loopEnd - loopStart);
		}
		// The position is in 256ths of a sample.
		voice.mixer.pos = (offset << 8) * 157455325;
	}
}
