package unnamed;

/**
 * An 8-bit sound sample: its samples at sampleRate, its loop [loopStart, loopEnd) (stored encoded:
 * read them as loopStart * 1370302329 and loopEnd * 942624015) and whether the loop runs back and
 * forth. create starts a stream of it.
 */
public class SoundSample extends Node {
	byte[] samples;
	int sampleRate;
	int loopStart;
	int loopEnd;
	boolean pingPong;

	SoundSample(int sampleRate, byte[] samples, int loopStart, int loopEnd, boolean pingPong) {
		this.sampleRate = sampleRate;
		this.samples = samples;
		// The loop bounds are stored encoded, so a direct read of either field does not give a
		// sample index.
		this.loopStart = loopStart * 462525129;
		this.loopEnd = loopEnd * -287964689;
		this.pingPong = pingPong;
	}

	/** A stream of this sample from its start, at rate (8.8 fixed point), volume and pan. */
	SampleResampler create(int rate, int volume, int pan) {
		// Each call starts a separate stream from the sample's start.
		return new SampleResampler(this, rate, volume, pan);
	}
}
