package unnamed;

/**
 * The streams that MixerChain handed off while they fade out: each is mixed (or skipped) with the
 * rest until its fade ends, which unlinks it from here.
 */
public class MixBuffer {
	LinkedQueue streams = new LinkedQueue();

	void track(SampleResampler stream) {
		// Added at the end, so streams are mixed in the order they were handed off.
		this.streams.addLast(stream, 0);
	}

	void mixSamples(int[] samples, int start, int count) {
		for (AudioStream stream = (AudioStream) this.streams.first((byte) 0); stream != null; stream = (AudioStream) this.streams.next(0)) {
			// Every tracked stream is offered the same range; mixIfEnabled decides whether it
			// mixes.
			stream.mixIfEnabled(samples, start, count);
		}
	}

	void setLevel(int count) {
		for (AudioStream stream = (AudioStream) this.streams.first((byte) 0); stream != null; stream = (AudioStream) this.streams.next(0)) {
			stream.setLevel(count);
		}
	}
}
