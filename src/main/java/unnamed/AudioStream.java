package unnamed;

/**
 * A sound sample playing as a stream, mixed by SampleResampler: the sample, the position and rate
 * (8.8 fixed point, a negative rate plays backward), volume and pan, the loop (bounds, ping-pong,
 * repeats, negative = for ever) and a volume ramp of `remaining` frames. A ramp to volume 0 ends
 * the stream when it is over. Every int field is stored encoded and read with the multiplier
 * SampleResampler uses.
 *
 * Volume runs 0..256 and pan 0..16384 (8192 = centre); at volume 256 a sample value v is mixed as
 * v << 16 (mono) or half of that on each side at the centre (stereo).
 */
public abstract class AudioStream extends AbstractMixer {
	Node sample;
	int pos;
	int stride;
	int total;
	int extra;
	int loopStart;
	int loopEnd;
	boolean pingPong;
	int repeatCount;
	int remaining;
	int volLeft;
	int volRight;
	int deltaLeft;
	int deltaRight;
	int fracOffset;
	int step;
	/** Set when the stream has played to its end. */
	boolean ended;

	/** The mixing volumes from the volume and pan. */
	void updateVolumes(int guard) {
		int volume = this.total * 1911690521;
		int pan = this.extra * -1155507877;
		// The volume with 6 more fraction bits: volume 256 gives 16384.
		this.fracOffset = (volume << 6) * -20931037;
		// Left takes 16384 minus pan and right takes pan. At the centre, 8192, volume 256 gives
		// 8192 a side, half of the mono 16384.
		this.volLeft = (volume * (16384 - pan) >> 8) * 1131292927;
		this.volRight = (volume * pan >> 8) * -1409299053;
	}

	/** Starts a ramp from the present volume to volume over the given frames. */
	void setRepeat(int frames, int volume, int guard) {
		this.total = volume * 1028421417;
		// With no frames to ramp over, the volumes jump straight to the target.
		if (frames <= 0) {
			this.remaining = 0;
			this.endRamp(guard);
			return;
		}
		int pan = this.extra * -1155507877;
		// These are per-frame steps from the present volumes to the target. For example, 0 to 256
		// over 64 frames steps 16384 / 64 = 256 a frame. Rounding is made good by endRamp.
		this.step = (((volume << 6) - this.fracOffset * 1589903755) / frames) * -248391463;
		this.deltaLeft = ((volume * (16384 - pan) >> 8) - this.volLeft * 1090574079) / frames * 422028957;
		this.deltaRight = ((volume * pan >> 8) - this.volRight * -1522771813) / frames * 1353132413;
		this.remaining = frames * -1585248605;
	}

	/** Fades the stream out over the given frames; it ends when the fade is over. */
	void advance(int frames, byte guard) {
		// A ramp to 0 ends the stream through endRamp.
		this.setRepeat(frames, 0, 0);
	}

	/**
	 * The ramp is over: the volumes take their target exactly. True when that is silence, which
	 * ends the stream.
	 */
	boolean endRamp(int guard) {
		this.updateVolumes(guard);
		// Only a target of 0 ends the stream; a ramp to any other volume keeps playing.
		if (this.total * 1911690521 == 0) {
			this.finish((byte) 0);
			this.unlink(guard);
			return true;
		}
		return false;
	}

	/** The stream has played to its end (the position is left at the end it reached). */
	void finish(byte guard) {
		this.ended = true;
		// Clearing remaining stops any ramp in progress.
		this.remaining = 0;
	}

	/** True while the stream still sounds (it has not reached its end or faded out). */
	boolean isFinished(int guard) {
		return !this.ended;
	}

	/** How many more times the loop plays; -1 loops for ever. */
	void setStep(int repeats, int guard) {
		this.repeatCount = repeats * -2001720323;
	}

	/** The rate, volume and pan, as a new stream of the same sound takes them. */
	int getPosition(int guard) {
		return this.stride * 990720997;
	}

	int getLoopStart(byte guard) {
		return this.total * 1911690521;
	}

	int getLoopEnd(byte guard) {
		return this.extra * -1155507877;
	}

	/** Moves the stream on by count frames without output, through loops, repeats and ramp. */
	void skip(int count) {
		// remaining counts the ramp frames left; 0 means no ramp.
		int ramp = this.remaining * 17620235;
		if (ramp > 0) {
			// The ramp ends within these frames. The volumes take their target, and a silent
			// target ends the stream before the position moves.
			if (count >= ramp) {
				this.remaining = 0;
				if (this.endRamp(0)) {
					return;
				}
			} else {
				// The ramp is linear, so count steps are added at once.
				this.volLeft += this.deltaLeft * 1690570677 * count * 1131292927;
				this.volRight += this.deltaRight * 770004949 * count * -1409299053;
				this.fracOffset += this.step * -2087901335 * count * -20931037;
				this.remaining -= count * -1585248605;
			}
		}
		// Loop bounds are in samples and positions carry 8 fraction bits, hence the shift: loop
		// start 100 becomes 25600.
		int loopStartPos = this.loopStart * -669604683 << 8;
		int loopEndPos = this.loopEnd * -2035818853 << 8;
		int sampleEnd = ((SoundSample) this.sample).samples.length << 8;
		int loopLength = loopEndPos - loopStartPos;
		// An empty or inverted loop cannot repeat, so repeating is turned off.
		if (loopLength <= 0) {
			this.repeatCount = 0;
		}
		int position = this.pos * -1432658827;
		int rate = this.stride * 990720997;
		// A stream before its start moving forward, or past its end moving back, is brought inside
		// so it can still play.
		if (position < 0 && rate > 0) {
			position = 0;
		} else if (position >= sampleEnd && rate < 0) {
			position = sampleEnd - 1;
		}
		if (position >= 0 && position < sampleEnd) {
			position += rate * count;
			int repeats = this.repeatCount * -1174173355;
			if (repeats != 0) {
				if (this.pingPong) {
					while (repeats != 0) {
						// The position reflects about the crossed bound and the direction
						// reverses. For example, loop end 1000 and position 1010 give 989. Each
						// bounce uses a repeat unless repeats are endless.
						if (rate < 0 && position < loopStartPos) {
							position = loopStartPos + loopStartPos - 1 - position;
						} else if (rate > 0 && position >= loopEndPos) {
							position = loopEndPos + loopEndPos - 1 - position;
						} else {
							break;
						}
						rate = -rate;
						if (repeats > 0) {
							--repeats;
						}
					}
				} else if (rate < 0 && position < loopStartPos) {
					// This is the number of whole loops that brings the position back inside.
					int loops = (loopEndPos - 1 - position) / loopLength;
					if (repeats < 0) {
						// With endless repeats, the position wraps into the loop by the remainder.
						position = loopEndPos - 1 - (loopEndPos - 1 - position) % loopLength;
					} else if (loops >= repeats) {
						// Too few repeats are left: all of them are used, and the position stays
						// outside and runs off the start.
						position += loopLength * repeats;
						repeats = 0;
					} else {
						position += loopLength * loops;
						repeats -= loops;
					}
				} else if (rate > 0 && position >= loopEndPos) {
					// For example, a loop of 0..1000 with position 2500 needs 2 loops; endless
					// repeats give 500.
					int loops = (position - loopStartPos) / loopLength;
					if (repeats < 0) {
						position = loopStartPos + (position - loopStartPos) % loopLength;
					} else if (loops >= repeats) {
						position -= loopLength * repeats;
						repeats = 0;
					} else {
						position -= loopLength * loops;
						repeats -= loops;
					}
				}
				// Written back only when looping was in play, so a ping-pong reversal keeps its
				// new rate.
				this.repeatCount = repeats * -2001720323;
				this.stride = rate * -1556753939;
			}
		}
		// Outside the sample the stream stops, with its position marked -1 or at the end.
		if (position < 0 || position >= sampleEnd) {
			this.pos = (position < 0 ? -1 : sampleEnd) * 157455325;
			this.finish((byte) 0);
			this.unlink(0);
			return;
		}
		this.pos = position * 157455325;
	}

	@Override
	void setLevel(int count) {
		// setLevel, setPan, setRate and setVolume all only advance the stream by count frames,
		// with no output.
		this.skip(count);
	}

	@Override
	void setPan(int count) {
		this.skip(count);
	}

	@Override
	void setRate(int count) {
		this.skip(count);
	}

	@Override
	void setVolume(int count) {
		this.skip(count);
	}

	@Override
	int getLevel() {
		return this.total * 1911690521;
	}

	@Override
	int getVolume() {
		return this.total * 1911690521;
	}

	/** A stream is a leaf: it has no streams under it. */
	@Override
	AbstractMixer getNext() {
		return null;
	}

	@Override
	AbstractMixer getPrevious() {
		return null;
	}

	@Override
	AbstractMixer getChild() {
		return null;
	}

	@Override
	AbstractMixer getTail() {
		return null;
	}

	@Override
	AbstractMixer getSibling() {
		return null;
	}

	@Override
	AbstractMixer getParent() {
		return null;
	}
}
